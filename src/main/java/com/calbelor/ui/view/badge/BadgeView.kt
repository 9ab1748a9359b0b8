/*
 * Provides one reusable badge text view that is inflated from a layout and then styled by one of
 * four bind methods: a coloured text badge, a discount, a property type or a distance with an
 * icon. The coloured binds tint the existing background with SRC_IN, which keeps the background's
 * shape and replaces its colour. The property type bind instead swaps in its own background
 * drawable and text colour.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getDrawable
import com.calbelor.R
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.utils.DistanceFormatter
import kotlin.math.abs

class BadgeView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): BadgeView {
            val inflater = parent
                .context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so the parent supplies layout params but the caller decides
            // when to add the view, as BadgeFlexboxLayout does.
            return inflater.inflate(
                R.layout.hl_view_badge,
                parent,
                false
            ) as BadgeView
        }
    }

    fun bindTo(data: BadgeLayoutViewModel.HotelBadge) {
        text = data.text

        backgroundTintList = ColorStateList.valueOf(data.color)
        backgroundTintMode = PorterDuff.Mode.SRC_IN
    }

    fun bindDiscount(discount: Int) {
        // Because of abs, a discount of -15 and one of 15 produce the same text.
        text = resources.getString(R.string.hl_discount_badge, abs(discount))

        this.backgroundTintList =
            ColorStateList.valueOf(getColor(R.color.blue_00A6F4))
        backgroundTintMode = PorterDuff.Mode.SRC_IN
    }

    fun bindPropertyType(propertyType: String) {
        text = propertyType

        setTextColor(getColor(R.color.gray_797A7C))

        background = getDrawable(R.drawable.hl_bkg_property_type_badge)
    }

    fun bindTo(data: BadgeLayoutViewModel.DistanceBadge) {
        val distanceTarget = data.distanceTarget
        val locationId = data.locationId
        // The inner when reduces every target to a category key, and the outer one maps that key
        // to an icon. Keys with no branch fall back to the pin, so search_location and any
        // unlisted POI or multi-location category, e.g. "museum", show a pin.
        val drawableResId = when (
            when (distanceTarget) {
                is DistanceTarget.SingleLocation.Hotel -> "hotel"
                is DistanceTarget.SingleLocation.SearchPoint,
                is DistanceTarget.SingleLocation.MapPoint -> "search_location"
                is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                is DistanceTarget.SingleLocation.Airport -> "airport"
                is DistanceTarget.SingleLocation.UserLocation -> "my_location"
                is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.category
                is DistanceTarget.MultipleLocations -> distanceTarget.category
            }
        ) {
            "hotel" -> R.drawable.hl_ic_badges_pin
            "city_center" -> R.drawable.hl_ic_badges_city_center
            "airport" -> R.drawable.hl_ic_badges_airport
            "beach" -> R.drawable.hl_ic_badges_beach
            // Some locations have their own metro icon
            "metro_station" -> when (locationId) {
                12153 -> R.drawable.hl_ic_badges_metro_station_msk
                12196 -> R.drawable.hl_ic_badges_metro_station_spb
                else -> R.drawable.hl_ic_badges_metro_station
            }
            "train_station" -> R.drawable.hl_ic_badges_train_station
            "my_location" -> R.drawable.hl_ic_badges_location
            "ski_lift" -> R.drawable.hl_ic_badges_ski_lift
            else -> R.drawable.hl_ic_badges_pin
        }
        // The relative variant puts the icon on the start side, which is the right in
        // right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(drawableResId), null, null, null)

        backgroundTintList = ColorStateList.valueOf(getColor(R.color.gray_464748_pct_80))
        backgroundTintMode = PorterDuff.Mode.SRC_IN

        text = DistanceFormatter(resources).formatShortWithFirstKmScaledToMeters(data.distance, data.unitSystem)
    }
}
