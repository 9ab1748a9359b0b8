/*
 * A FrameLayout base that creates its presenter on first use. The presenter attaches after the
 * view joins a window and detaches just before it leaves.
 */
package com.ixdelia.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpFrameLayout<V : MvpView, P : MvpPresenter<V>>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), MvpView {

    val presenter: P by lazy { createPresenter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode the presenter is never touched, so the preview does not construct one.
        if (!isInEditMode) {
            val mvpView = getMvpView()
            presenter.attachView(mvpView)
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            presenter.detachView()
        }
        super.onDetachedFromWindow()
    }

    /**
     * The unchecked cast needs the subclass to implement V; otherwise override this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
