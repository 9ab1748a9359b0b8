/*
 * A Fragment base whose presenter is created on first use, attached after the view is created and
 * detached before it is torn down. This pairs each attach with a detach.
 */
package com.ixdelia.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpFragment<V : MvpView, P : MvpPresenter<V>> : Fragment(), MvpView {

    val presenter: P by lazy { createPresenter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mvpView = getMvpView()
        presenter.attachView(mvpView)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The cast holds only if the subclass implements V; otherwise override this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
