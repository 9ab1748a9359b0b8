/*
 * Displays an icon beside a text value: create inflates the row, then bindTo fills its two child
 * views.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.core.R

class HotelInfoItemView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    fun bindTo(
        iconRes: Int,
        value: CharSequence
    ) {
        // Both lookups repeat on every bind, so the layout must contain icon and title views of
        // these types.
        findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
        findViewById<TextView>(R.id.title).text = value
    }

    companion object {

        fun create(parent: ViewGroup): HotelInfoItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing false leaves attaching to the caller, and the cast holds only if the
            // layout's root is this class.
            return inflater.inflate(R.layout.hl_hotel_info_item_view, parent, false) as HotelInfoItemView
        }
    }
}
