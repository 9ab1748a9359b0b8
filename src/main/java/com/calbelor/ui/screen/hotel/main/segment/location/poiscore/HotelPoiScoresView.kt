/*
 * Shows one inflated score row for each entry of the model's scores, in list order, and rebuilds
 * all rows on each bind.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poiscore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

/**
 * One score row a POI category, in the order of the model.
 */
class HotelPoiScoresView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
    ItemView<HotelPoiScoresViewModel> {

    override fun bindTo(model: HotelPoiScoresViewModel) {
        // Clearing first means a rebind replaces the rows instead of appending more of them.
        removeAllViews()
        model.scores.forEach {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without attaching, so that addView adds the row exactly once. An empty
            // scores list leaves this layout empty.
            val itemView = inflater.inflate(R.layout.hl_view_hotel_poi_score_item, this, false) as HotelPoiScoreItemView
            itemView.bindTo(it)
            addView(itemView)
        }
    }
}
