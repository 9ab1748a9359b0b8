/*
 * Map marker for a point of interest. bindTo maps the category id string to a drawable, and the
 * ScalableView hook re-renders that drawable at the current scale.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.R
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class PoiView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    fun bindTo(poi: HotelMapView.MapItem.Poi) {
        // Unknown categories fall back to the generic other icon, and hotel and sight share one
        // icon.
        val resId = when (poi.categoryId) {
            "city_center" -> R.drawable.city_center
            "my_location" -> R.drawable.my_location
            "hotel", "sight" -> R.drawable.app_point_of_interest_sight_map
            "sightseeing" -> R.drawable.sightseeing_map
            "eating" -> R.drawable.eating_map
            "shopping" -> R.drawable.shopping_map
            "nightlife" -> R.drawable.nightlife_map
            "ski_lift" -> R.drawable.ski_lift_map
            "metro_station" -> when (poi.cityId) {
                // Metro stations in the two listed city ids get dedicated icons, and every other
                // city uses the generic metro one.
                12196 -> R.drawable.metro_station_map_spb
                12153 -> R.drawable.metro_station_map_nsk
                else -> R.drawable.metro_station_map
            }
            "train_station" -> R.drawable.train_station_map
            "airport" -> R.drawable.airport_map
            "beach" -> R.drawable.beach_map
            "search_location" -> R.drawable.search_location
            else -> R.drawable.app_point_of_interest_other_map
        }
        setImageResource(resId)
    }

    override fun updateIconWithCurrentScale() {
        // Zero-sized views are skipped because a bitmap cannot be created with a zero dimension;
        // each rescale resamples the previously set bitmap.
        if (width != 0 && height != 0) {
            setImageBitmap(drawable.toBitmap(
                (width * scaleX).roundToInt(),
                (height * scaleY).roundToInt()
            ))
        }
    }
}
