/*
 * Shows a single DistancePoiItemViewModel in one row view, filling the icon, title and distance
 * children from the model.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poi

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class HotelPoiItemView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ItemView<DistancePoiItemViewModel> {

    /**
     * Children are found by id on every bind, so the inflated layout must contain icon, title and
     * distanceTextView views.
     */
    override fun bindTo(model: DistancePoiItemViewModel) {
        findViewById<ImageView>(R.id.icon).setImageResource(model.iconRes)
        // capitalize upper-cases only the first character, so "beach" becomes "Beach" and the rest
        // of the title stays unchanged.
        findViewById<TextView>(R.id.title).text = model.title.capitalize()
        findViewById<TextView>(R.id.distanceTextView).text = model.distance
    }
}
