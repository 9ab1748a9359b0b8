package com.calbelor.ui.screen.hotel.main.segment.ratings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

internal class RatingsView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ItemView<RatingsModel> {

    /**
     * Only LoadedData is bound. Loading and Empty leave the overall view as last bound.
     */
    override fun bindTo(model: RatingsModel) {
        if (model is RatingsModel.LoadedData) {
            with(findViewById<RatingsOverallView>(R.id.overallRating)) {
                bindTo(model)
            }
        }
    }
}
