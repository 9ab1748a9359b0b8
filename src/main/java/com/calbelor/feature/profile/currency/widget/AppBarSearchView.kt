/*
 * Provides an app-bar search field that reports each text change to an optional callback. As the
 * text turns non-blank or blank, it fades a clear button in or out. The text-change subscription
 * is created each time the view is attached and kept in the shared disposable container. That
 * container is reset on detach. Tapping the clear button empties the field, which flows through
 * the same stream, so the fade-out and the callback with an empty string follow from it.
 */
package com.calbelor.feature.profile.currency.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxbinding3.widget.textChanges
import kotlinx.android.synthetic.main.hl_view_appbar_search.view.*
import timber.log.Timber

class AppBarSearchView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Gets every emitted text, blank strings included. When it is null, text changes only drive
     * the clear button.
     */
    var callback: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.hl_view_appbar_search, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so each
        // attach reports the existing text once.
        searchInputView.textChanges()
            .map { it.toString() }
            .doOnNext {
                if (it.isBlank()) {
                    // Fade the clear button out and hide it once the animation ends
                    clearBtn.takeIf { it.visibility == View.VISIBLE }?.apply {
                        animate()
                            .alpha(0f)
                            .setDuration(200L)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    this@apply.visibility = View.GONE
                                }
                            })
                    }
                } else {
                    // Also matches a visible button that is partly faded, so typing during a
                    // fade-out brings it back to full opacity.
                    clearBtn
                        .takeIf { it.visibility != View.VISIBLE || it.alpha < 1f }
                        ?.apply {
                            visibility = View.VISIBLE
                            // The listener is cleared so the fade-out's hide-on-end listener isn't
                            // reused for this fade-in.
                            animate()
                                .alpha(1f)
                                .setDuration(200L)
                                .setListener(null)
                        }
                }
            }
            .subscribe({ callback?.invoke(it) }, Timber::w)
            .keepUntilDestroy()
    }

    /**
     * Resets the container that holds the text subscription, pairing with the subscription made in
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetCompositeDisposable()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        clearBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                searchInputView.text.clear()
            }
        })
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setHint(hint: Int) {
        searchInputView.setHint(hint)
    }
}
