/*
 * Header row that shows a review count subtitle built from the summary data, or hides the subtitle
 * entirely when there are no reviews. It has no clicks and needs no action relay.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.navigation.getQuantityString
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView

class DetailedReviewsHeaderView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ItemView<Item.Header> {

    override fun bindTo(model: Item.Header) {
        with(findViewById<TextView>(R.id.subtitle)) {
            // A count of zero or less uses GONE, so the subtitle takes no space in the row.
            visibility = if (model.summaryData.reviewCount > 0) View.VISIBLE else View.GONE
            // The count serves as both the plural selector and the format argument, and the
            // secondary string follows after a single space. For a count of 3, the quantity form
            // for 3 is picked and 3 is inserted into it.
            text = with(model.summaryData.reviewCount) {
                "${this@DetailedReviewsHeaderView.getQuantityString(R.plurals.hl_hotel_reviews_detailed_header_subtitle_primary, this, this)} " +
                    this@DetailedReviewsHeaderView.getString(R.string.hl_hotel_reviews_detailed_header_subtitle_secondary)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): DetailedReviewsHeaderView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_detailed_reviews_header, parent, false) as DetailedReviewsHeaderView
    }
}
