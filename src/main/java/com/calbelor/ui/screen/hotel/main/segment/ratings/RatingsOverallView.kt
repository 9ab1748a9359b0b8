/*
 * A card showing the overall rating: the score, a reviews-count title, the summary text and a grid
 * of highlight rows. Its mode is read from a styleable attribute at inflation. It decides whether
 * the highlights are cut to three plus a "more" row, or all shown. Highlight rows are built only
 * while the grid is empty, so a later bind updates the score, title and text but keeps the first
 * set of rows. Taps on the "more" row go out through expandRelay for an outside subscriber.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.core.R as CoreR
import com.calbelor.ui.screen.hotel.main.view.TwoColumnsLayout
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemRatingView
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import java.text.NumberFormat

internal class RatingsOverallView(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs), ItemView<RatingsModel.LoadedData> {

    /**
     * Emits Unit on each tap of the "more" row; a PublishRelay delivers only to current
     * subscribers, so a tap made before anyone subscribes is lost.
     */
    val expandRelay: PublishRelay<Unit> = PublishRelay.create()

    var mode: Int

    init {
        inflate(context, R.layout.hl_hotel_segment_ratings_overall, this)

        // The highlight mode. Mode 0 shows up to three highlights plus a "more"
        // item, and mode 1 shows all of them. Any other value throws on the first bind.
        val typedArray = context.obtainStyledAttributes(attrs, CoreR.styleable.RatingsOverallView)

        // Falls back to 0 when the attribute is not set in XML.
        mode = typedArray.getInteger(CoreR.styleable.RatingsOverallView_mode, 0)

        // The typed array must be recycled after reading and cannot be used afterwards.
        typedArray.recycle()

        setCardBackgroundColor(getColor(R.color.card_background))
    }

    override fun bindTo(model: RatingsModel.LoadedData) {
        with(findViewById<RatingScoreView>(R.id.overallScore)) {
            bindTo(model.rating)
        }
        with(findViewById<TextView>(R.id.overallTitle)) {
            // The plural form is chosen from the raw count, while the shown number is formatted
            // for the current locale; 1234 can appear as 1,234.
            text = resources.getQuantityString(
                R.plurals.hl_reviews_count,
                model.reviewsCount,
                NumberFormat.getNumberInstance().format(model.reviewsCount)
            )
        }
        with(findViewById<TextView>(R.id.overallText)) {
            text = model.summaryText
        }

        // The grid is hidden when no score passed the positive filter, and its visibility is set
        // again on every bind, unlike the rows.
        findViewById<TwoColumnsLayout>(R.id.overallHighlights).isVisible = !model.scoreData.isEmpty()
        with(findViewById<TwoColumnsLayout>(R.id.overallHighlights)) {
            // Rows are added only to an empty grid, so rebinding with different scoreData keeps
            // the old rows.
            if (childCount == 0) {
                val highlights = when (mode) {
                    0 -> when (model.scoreData.size) {
                        0 -> emptyList<View>()
                        1, 2, 3 -> {
                            model.scoreData
                                .map { scoreData ->
                                    SummarizedReviewsItemRatingView
                                        .create(this@RatingsOverallView)
                                        .apply { bindTo(scoreData) }
                                }
                        }
                        else -> {
                            // With more than three scores, for example 5, rows are built for
                            // indexes 0 to 2, and the fourth item is the "more" row bound to 5 - 3
                            // = 2.
                            val item1 = SummarizedReviewsItemRatingView
                                .create(this@RatingsOverallView)
                                .apply { bindTo(model.scoreData[0]) }
                            val item2 = SummarizedReviewsItemRatingView
                                .create(this@RatingsOverallView)
                                .apply { bindTo(model.scoreData[1]) }
                            val item3 = SummarizedReviewsItemRatingView
                                .create(this@RatingsOverallView)
                                .apply { bindTo(model.scoreData[2]) }
                            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            // The "more" row is inflated against the card for its layout params
                            // but not attached, so it can be added to the grid below.
                            val item4 = (inflater
                                .inflate(R.layout.hl_hotel_segment_ratings_overall_more, this@RatingsOverallView, false)
                                as RatingsOverallMoreView)
                                .apply {
                                    bindTo(model.scoreData.size - 3)
                                    setOnClickListener { expandRelay.accept(Unit) }
                                }

                            listOf(item1, item2, item3, item4)
                        }
                    }
                    1 -> {
                        model.scoreData
                            .map { scoreData ->
                                SummarizedReviewsItemRatingView
                                    .create(this@RatingsOverallView)
                                    .apply { bindTo(scoreData) }
                            }
                    }
                    else -> throw IllegalArgumentException("unknown highlight mode")
                }

                // Rows go to the grid in list order, so the "more" row is added last.
                highlights.forEach { highlight -> add(highlight, 1) }
            }
        }
    }
}
