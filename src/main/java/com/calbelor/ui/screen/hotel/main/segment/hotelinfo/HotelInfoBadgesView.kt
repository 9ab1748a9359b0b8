/*
 * Shows API badges by turning each one's label and color into a badge view-model entry and passing
 * them to the inflated badge layout; instances come from the companion factory.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.calbelor.api.model.Badge
import com.calbelor.core.R
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import kotlinx.android.synthetic.main.hl_hotel_info_badges_view.view.*

class HotelInfoBadgesView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // Builds a new view model on each call, keeping the list order; an empty list passes an empty
    // view model.
    fun bindTo(model: List<Badge>) {
        badgesLayout.bindTo(
            BadgeLayoutViewModel(model.map { badge ->
                BadgeLayoutViewModel.HotelBadge(badge.label, badge.color)
            })
        )
    }

    companion object {
        fun create(parent: ViewGroup): HotelInfoBadgesView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With attachToRoot false, inflate returns the layout's root unattached, so the cast
            // needs that root to be this class and the caller must add it to the parent.
            return inflater
                .inflate(R.layout.hl_hotel_info_badges_view, parent, false) as HotelInfoBadgesView
        }
    }
}
