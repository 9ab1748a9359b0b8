/*
 * Gives a ConstraintLayout the same window-bound presenter lifecycle as the card variant,
 * attaching mvpView on window attach and detaching it on window detach.
 */
package cyvatix.common.mvp.view.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpConstraintLayout
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), MvpView {

    val presenter: MvpPresenter<*> by lazy { createPresenter() }

    open val mvpView: MvpView
        get() = this

    abstract fun createPresenter(): MvpPresenter<*>

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode skips this call, so preview rendering never forces createPresenter from these
        // callbacks.
        if (!isInEditMode) (presenter as MvpPresenter<MvpView>).attachView(mvpView)
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) presenter.detachView()
        super.onDetachedFromWindow()
    }
}
