/*
 * Tints every compound drawable with one color, taken at construction from a styled attribute when
 * it is present.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

class TintedTextView(context: Context, attrs: AttributeSet): AppCompatTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TintedTextView, 0, 0)
            // takeIf drops the 0 default unless the attribute exists, so an unset attribute leaves
            // the drawables untinted.
            typedArray.getColor(R.styleable.TintedTextView_tintColor, 0)
                .takeIf { typedArray.hasValue(R.styleable.TintedTextView_tintColor) }
                ?.let { setCompoundDrawablesTint(it) }
            typedArray.recycle()
        }
    }

    /**
     * Empty drawable slots are skipped, and drawables set after this call are not tinted by it.
     */
    fun setCompoundDrawablesTint(@ColorInt color: Int) {
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.setTint(color)
        }
    }
}
