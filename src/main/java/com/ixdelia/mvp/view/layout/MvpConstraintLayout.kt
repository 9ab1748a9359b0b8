/*
 * A ConstraintLayout base that ties a presenter, created on first use, to window attachment. The
 * presenter attaches after the view joins a window and detaches before the view leaves it.
 */
package com.ixdelia.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpConstraintLayout<V : MvpView, P : MvpPresenter<V>>(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MvpView {

    val presenter: P by lazy { createPresenter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is skipped in edit mode, so the layout editor preview never builds it.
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
     * This cast is valid only if the subclass implements V; otherwise override this.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
