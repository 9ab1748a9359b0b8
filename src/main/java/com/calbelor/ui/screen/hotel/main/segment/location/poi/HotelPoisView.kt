/*
 * Fills this LinearLayout with one HotelPoiItemView row for each point of interest, inflating and
 * binding a new row each time.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calbelor.R

class HotelPoisView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    fun bindTo(pois: List<DistancePoiItemViewModel>) {
        // Clearing first means each call replaces the old rows instead of appending to them, and
        // an empty list leaves the view empty.
        removeAllViews()
        pois.forEach {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing false for attachToRoot makes inflate return the row itself so it can be
            // bound before addView; the layout root must be a HotelPoiItemView or the cast throws.
            val itemView = inflater.inflate(R.layout.hl_view_hotel_poi_item, this, false) as HotelPoiItemView
            itemView.bindTo(it)
            addView(itemView)
        }
    }

}
