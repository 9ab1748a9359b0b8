/*
 * Shows a city name in upper case, applying it through post so the change runs on the view's
 * message queue. Before each name it resets the text size to the value captured at construction.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

class CityNameView(context: Context, attrs: AttributeSet) : AutoResizeTextView(context, attrs) {

    private var initialTextSize: Float

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CityNameView,
            0,
            0
        )

        // This captures the size declared in XML before any shrinking, so every bind starts again
        // from it.
        initialTextSize = textSize
        setMinTextSize(typedArray.getDimensionPixelSize(R.styleable.CityNameView_minTextSize, 0))
        typedArray.recycle()
    }

    /**
     * Shows the name once the view is laid out, so it can shrink to the width it gets.
     */
    fun bindTo(name: String) {
        post(BindRunnable(this, name))
    }

    class BindRunnable(
        private val view: CityNameView,
        private val name: String,
    ) : Runnable {

        override fun run() {
            // Unit 0 is pixels, matching the units of textSize.
            view.setTextSize(0, view.initialTextSize)
            view.text = name.uppercase(Locale.getDefault())
        }
    }
}
