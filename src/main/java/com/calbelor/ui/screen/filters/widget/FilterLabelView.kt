package com.calbelor.ui.screen.filters.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.calbelor.ui.dialog.singleClicks
import io.reactivex.Observable

/**
 * The value label of a filter row: checked while its filter is set; a tap on it resets the filter.
 */
class FilterLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckedTextView(context, attrs) {

    init {
        isClickable = true
    }

    fun observeClicks(): Observable<Unit> = singleClicks()

    /**
     * The drawable stands at the start of the text; null removes it.
     */
    fun setCompoundDrawable(drawable: Drawable?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
