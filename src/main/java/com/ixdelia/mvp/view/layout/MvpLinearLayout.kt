/*
 * A LinearLayout base whose presenter is created on first use, attached after the view joins a
 * window and detached before it leaves.
 */
package com.ixdelia.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpLinearLayout<V : MvpView, P : MvpPresenter<V>>(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), MvpView {

    val presenter: P by lazy { createPresenter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is skipped in edit mode, so the layout editor never calls createPresenter.
        if (!isInEditMode) {
            val mvpView = getMvpView()
            presenter.attachView(mvpView)
        }
    }

    override fun onDetachedFromWindow() {
        // Detach runs before super, while the view is still attached.
        if (!isInEditMode) {
            presenter.detachView()
        }
        super.onDetachedFromWindow()
    }

    /**
     * This cast holds only if the subclass implements V; otherwise override it.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
