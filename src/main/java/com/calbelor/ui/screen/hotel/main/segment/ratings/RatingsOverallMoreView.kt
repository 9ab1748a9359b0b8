/*
 * The "more" row shown after three highlights. bindTo puts the count of hidden highlights into the
 * text, so five highlights produce the string with 2.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

internal class RatingsOverallMoreView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<Int> {

    override fun bindTo(model: Int) {
        findViewById<TextView>(R.id.textView).apply {
            text = context.getString(R.string.hl_rating_highlights_more, model)
        }
    }
}
