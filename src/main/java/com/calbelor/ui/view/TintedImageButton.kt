/*
 * Applies an optional tint color list from a styled attribute to the button's image at
 * construction, except in the layout preview.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class TintedImageButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    init {
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.TintedImageButton).apply {
                // Without the attribute, the existing imageTintList is kept.
                if (hasValue(R.styleable.TintedImageButton_tint)) {
                    getColorStateList(R.styleable.TintedImageButton_tint)?.let { tint ->
                        imageTintList = tint
                    }
                }
                recycle()
            }
        }
    }
}
