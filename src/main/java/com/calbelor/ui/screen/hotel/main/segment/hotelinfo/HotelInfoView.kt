/*
 * Fills a hotel-info list item. It shows a header chosen by property type, then one inflated
 * icon-and-text row for each entry in the model's data map, then an optional badge strip. Only a
 * LoadedData model changes the view; any other HotelInfoModel leaves whatever was bound last.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.view.ViewGroup
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.R
import com.calbelor.api.model.PropertyType.Simple
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.recycler.ItemView

class HotelInfoView constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ItemView<Any> {

    override fun bindTo(model: Any) {
        // Throws ClassCastException if the adapter passes anything that is not a HotelInfoModel.
        model as HotelInfoModel
        if (model is HotelInfoModel.LoadedData) {
            // The when has no else branch, so it must cover every Simple value, and adding a value
            // breaks compilation until a header string is chosen here.
            findViewById<TextView>(R.id.header).text = when (model.hotelType) {
                Simple.HOTEL -> resources.getString(R.string.hl_about_hotel)
                Simple.MOTEL -> resources.getString(R.string.hl_about_motel)
                Simple.HOSTEL -> resources.getString(R.string.hl_about_hostel)
                Simple.PROPERTY -> resources.getString(R.string.hl_about_property)
            }

            val contentView = findViewById<LinearLayout>(R.id.contentView)
            // The view can be bound again with another model, so old rows must be cleared or they
            // would pile up.
            contentView.removeAllViews()
            model.data.forEach {
                val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_hotel_info_item_view, this, false) as HotelInfoItemView
                view.findViewById<ImageView>(R.id.icon).setImageResource(it.key.iconRes)
                view.findViewById<TextView>(R.id.title).text = it.value
                findViewById<LinearLayout>(R.id.contentView).addView(view)
            }
            // The badge strip is added only when badges exist; for example, two badges become two
            // HotelBadge entries, each with its label and color.
            if (model.badges.isNotEmpty()) {
                val badgesView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_hotel_info_badges_view, this, false) as HotelInfoBadgesView
                badgesView.findViewById<BadgeFlexboxLayout>(R.id.badgesLayout).bindTo(
                    BadgeLayoutViewModel(
                        model.badges.map { BadgeLayoutViewModel.HotelBadge(it.label, it.color) }
                    )
                )
                findViewById<LinearLayout>(R.id.contentView).addView(badgesView)
            }
        }
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        // Casts first so a wrong model type fails here before the call goes to ItemView's default.
        model as HotelInfoModel
        super.bindTo(model, payloads)
    }

    companion object {
        fun create(parent: ViewGroup): HotelInfoView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_hotel_info, parent, false) as HotelInfoView
    }
}
