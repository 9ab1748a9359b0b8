/*
 * Row view that shows a Score as a text label next to a RatingScoreView. It is built from its own
 * layout through the static create factory.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.screen.hotel.main.segment.ratings.Score
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView

class SummarizedReviewsItemRatingView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<Score> {

    override fun bindTo(score: Score) {
        // Both children are found by id on each bind, so the layout must provide textView and
        // scoreView.
        findViewById<TextView>(R.id.textView).text = score.text

        findViewById<RatingScoreView>(R.id.scoreView).bindTo(score.value)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): SummarizedReviewsItemRatingView {
            // Inflated without attaching to the parent. The layout root must be this class,
            // otherwise the cast throws.
            return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_hotel_rating_item_highlight_rating, parent, false) as SummarizedReviewsItemRatingView
        }
    }
}
