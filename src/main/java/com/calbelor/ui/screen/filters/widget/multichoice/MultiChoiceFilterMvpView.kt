package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.util.AttributeSet
import com.ixdelia.mvp.MvpPresenter
import com.ixdelia.mvp.MvpView

abstract class MultiChoiceFilterMvpView<V : MvpView, out P : MvpPresenter<in V>>(
    context: Context,
    attrs: AttributeSet
) : MultiChoiceFilterView(context, attrs) {

    /**
     * The presenter is built on first access without locking, so it must only be touched from the
     * main thread.
     */
    val presenter: P by lazy(LazyThreadSafetyMode.NONE) { createPresenter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews run with isInEditMode set, and no presenter is created or attached
        // there.
        if (!isInEditMode) presenter.attachView(mvpView)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super runs, so it drops the view while the view is
        // still attached.
        if (!isInEditMode) presenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * The unchecked cast needs the subclass to implement V, or override this; otherwise attach
     * fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    open val mvpView: V
        get() = this as V

    abstract fun createPresenter(): P
}
