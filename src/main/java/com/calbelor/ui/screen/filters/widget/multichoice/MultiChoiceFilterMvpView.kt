package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.util.AttributeSet
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MultiChoiceFilterMvpView(
    context: Context,
    attrs: AttributeSet
) : MultiChoiceFilterView(context, attrs) {

    /**
     * The presenter is built on first access without locking, so it must only be touched from the
     * main thread.
     */
    val presenter: MvpPresenter<*> by lazy(LazyThreadSafetyMode.NONE) { createPresenter() }

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews run with isInEditMode set, and no presenter is created or attached
        // there.
        if (!isInEditMode) (presenter as MvpPresenter<MvpView>).attachView(mvpView)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super runs, so it drops the view while the view is
        // still attached.
        if (!isInEditMode) presenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * The cast needs the subclass to implement the presenter's view type, or override this;
     * otherwise attach fails with a ClassCastException.
     */
    open val mvpView: MvpView
        get() = this as MvpView

    abstract fun createPresenter(): MvpPresenter<*>
}
