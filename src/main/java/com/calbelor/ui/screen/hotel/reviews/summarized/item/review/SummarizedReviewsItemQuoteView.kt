/*
 * Layout-backed row that shows one quote string in its child TextView when bound.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class SummarizedReviewsItemQuoteView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<String> {

    override fun bindTo(data: String) {
        // Looked up on every bind, so the layout must contain a TextView with id quote.
        val quoteTextView = findViewById<TextView>(R.id.quote)
        quoteTextView.text = data
    }
}
