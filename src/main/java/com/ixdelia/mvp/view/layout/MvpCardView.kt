/*
 * A CardView base that binds a lazily created presenter to window attachment. The presenter
 * attaches after the view joins a window and detaches before it leaves.
 */
package com.ixdelia.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpCardView<V : MvpView, P : MvpPresenter<V>>(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs), MvpView {

    val presenter: P by lazy { createPresenter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, this is skipped, so createPresenter is never called there.
        if (!isInEditMode) {
            val mvpView = getMvpView()
            presenter.attachView(mvpView)
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before super runs, while the view is still attached.
        if (!isInEditMode) {
            presenter.detachView()
        }
        super.onDetachedFromWindow()
    }

    @Suppress("UNCHECKED_CAST")
    open fun getMvpView() = this as V

    abstract fun createPresenter(): P
}
