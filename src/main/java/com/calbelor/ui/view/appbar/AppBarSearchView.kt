/*
 * Provides a search field for the app bar that reports its text and shows a clear button only when
 * there is text to clear. While the view is attached, a text-change stream passes each new value
 * to callback. The clear button empties the field, which sends an empty string through that same
 * stream.
 */
package com.calbelor.ui.view.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.calbelor.core.R
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.ViewUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import timber.log.Timber

class AppBarSearchView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Read on each emission, so it can be set or replaced after the view is attached.
     */
    var callback: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.hl_appbar_search_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ImageView>(R.id.clearBtn)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    findViewById<EditText>(R.id.searchInputView)
                        .text
                        .clear()
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RxTextView emits the current text when subscribed, so each attach sets the clear
        // button's visibility right away and calls callback with the current text.
        RxTextView.textChanges(findViewById<EditText>(R.id.searchInputView))
            .map { it.toString() }
            .doOnNext {
                // Text made only of whitespace hides the clear button but is still passed to
                // callback unchanged.
                if (it.isBlank()) {
                    ViewUtils.hideView(findViewById<ImageView>(R.id.clearBtn))
                } else {
                    ViewUtils.showView(findViewById<ImageView>(R.id.clearBtn))
                }
            }
            .subscribe(
                { callback?.invoke(it) },
                { e -> Timber.w(e) }
            )
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the subscription made in onAttachedToWindow, so attaching again does not add a
        // second subscriber.
        resetCompositeDisposable()
    }

    fun setHint(stringResId: Int) {
        findViewById<EditText>(R.id.searchInputView)
            .setHint(stringResId)
    }
}
