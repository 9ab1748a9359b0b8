/*
 * A DialogFragment base that binds its presenter to the view lifecycle. The presenter is created
 * on first use, attached once the view exists and detached before the view is destroyed.
 */
package com.ixdelia.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpDialogFragment<V : MvpView, P : MvpPresenter<V>> : DialogFragment(), MvpView {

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
     * The unchecked cast works only when the subclass implements V; otherwise it must override
     * this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
