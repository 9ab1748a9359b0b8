/*
 * A segment container that passes loaded rating data to its overall-rating card. Loading and Empty
 * models leave the card as it was. create inflates the segment layout without attaching it.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class RatingsView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ItemView<RatingsModel> {

    override fun bindTo(model: RatingsModel) {
        if (model is RatingsModel.LoadedData) {
            with(findViewById<RatingsOverallView>(R.id.overallRating)) {
                bindTo(model)
            }
        }
    }

    companion object {
        /**
         * The cast requires the root of the inflated layout to be a RatingsView.
         */
        fun create(parent: ViewGroup): RatingsView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_ratings, parent, false) as RatingsView
    }
}
