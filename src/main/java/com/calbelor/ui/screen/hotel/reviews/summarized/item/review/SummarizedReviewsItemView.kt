/*
 * Renders one summarized review highlight: a rating, a category name coloured by score band, a
 * review count, a summary text and a list of quote rows. bindTo fills every child from the model
 * and rebuilds the quote rows. When the view has a fixed height, onLayout measures the quotes and
 * gives the summary text only as many whole lines as fit in the space left, hiding it when none
 * fit.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.utils.kotlin.getHorizontalMargins
import com.calbelor.utils.kotlin.getVerticalMargins
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData.HotelReviewHighlight
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.kotlin.format
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.header
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.highlightsContainer
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.nameView
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.ratingView
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.reviewCountView
import kotlinx.android.synthetic.main.hl_hotel_rating_item_highlight.view.textView
import kotlin.math.floor
import kotlin.math.max

class SummarizedReviewsItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ItemView<HotelReviewHighlight> {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_hotel_rating_item_highlight, this, true)
        // Children stack top to bottom, which is why onLayout can treat header, quotes and text
        // heights as one vertical sum.
        orientation = VERTICAL
        // Only in the layout editor preview: bind sample data so the design shows filled content.
        if (isInEditMode) {
            bindTo(HotelReviewHighlight(
                score = 91,
                name = "Напитки",
                reviewCount = 1570,
                text = "Изысканные напитки",
                quotes = listOf(
                    "Отличный коктейли",
                    "Приятный бар",
                ),
            ))
        }
    }

    /**
     * Zero lines hides the text entirely. The max-line change is posted so it runs after the
     * current layout pass rather than inside onLayout, and it is skipped when unchanged so each
     * pass does not schedule yet another relayout.
     */
    private fun setMaxLines(maxLines: Int) {
        with(textView) {
            visibility = if (maxLines > 0) View.VISIBLE else View.GONE
            if (getMaxLines() != maxLines) post { textView.setMaxLines(maxLines) }
        }
    }

    private fun setUpQuotes(items: List<String>) {
        // Cleared first because a recycled view is rebound; without this, quotes from the previous
        // model would remain in front of the new ones.
        highlightsContainer.removeAllViews()
        // Each quote layout is inflated unattached, must have a SummarizedReviewsItemQuoteView
        // root or the cast throws, and is then added in list order.
        items.forEach { item ->
            (highlightsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_hotel_rating_item_highlight_quote, highlightsContainer, false)
                .let { it as SummarizedReviewsItemQuoteView }
                .apply { bindTo(item) }
                .let(highlightsContainer::addView)
        }
    }

    private fun setUpReviewCount(highlight: HotelReviewHighlight) {
        // The plural form is chosen from the raw count, while the number shown is the formatted
        // one.
        reviewCountView.text = resources.getQuantityString(
            R.plurals.hl_reviews, highlight.reviewCount, highlight.reviewCount.format()
        )
        // Score bands: 49 gives the low colour, 50 medium and 70 high; anything below 0 or above
        // 100 throws and fails the whole bind.
        nameView.setTextColor(
            when (highlight.score) {
                in 0..49 -> getColor(R.color.hl_rating_low)
                in 50..69 -> getColor(R.color.hl_rating_medium)
                in 70..100 -> getColor(R.color.hl_rating_high)
                else -> throw IllegalArgumentException("invalid score = ${highlight.score}")
            }
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // A wrap-content height lets the view grow with its text, so only a fixed height needs the
        // line budget below.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) return

        // Re-measured with the available width as a ceiling and an unbounded height, so
        // measuredHeight is the quotes' natural height rather than a size squeezed by this layout.
        highlightsContainer.measure(
            MeasureSpec.makeMeasureSpec(width - highlightsContainer.getHorizontalMargins(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        val heightExceptText = header.height.plus(header.getVerticalMargins()) +
                highlightsContainer.measuredHeight.plus(highlightsContainer.getVerticalMargins())

        // Example: height 300, header 40 plus 8 of margins, quotes 100 plus 12 of margins, and
        // text margins of 10 leave 300 - 160 - 10 = 130 px for the text.
        val heightForText = height - heightExceptText - textView.getVerticalMargins()

        // One line's height as TextView spaces lines. With fontSpacing 20, multiplier 1 and extra
        // 0, the 130 px above gives floor(6.5) = 6 lines; a negative remainder is clamped to 0,
        // which hides the text.
        val lineHeight = textView.paint.fontSpacing * textView.lineSpacingMultiplier + textView.lineSpacingExtra
        setMaxLines(max(0, floor(heightForText.toDouble() / lineHeight).toInt()))
    }

    override fun bindTo(model: HotelReviewHighlight) {
        // Binding only sets content; the line limit is worked out later in onLayout from the
        // height this view receives.
        ratingView.bindTo(model.score)
        nameView.text = model.name
        textView.text = model.text
        setUpReviewCount(model)
        setUpQuotes(model.quotes)
    }
}
