/*
 * Renders a point-of-interest row in the distance target picker with a name, a category icon and a
 * click action. create inflates the layout and passes in the picker's relay. bindTo derives a
 * category key from the kind of target, asks PoiUtils for the drawable for that key and the
 * model's locationId, and installs a listener that emits OnPoiClick with the bound model.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.calbelor.R
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.dialog.title
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.ResourcesStringProvider

import cyvatix.common.ui.util.MonkeySafeClickListener
import android.view.LayoutInflater
import android.view.ViewGroup

class PoiView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.Poi> {

    /**
     * Assigned in create, and it must be set before a click reaches the listener below.
     */
    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.Poi) {
        findViewById<TextView>(R.id.name).text = model.target.title(ResourcesStringProvider(resources))
        val locationId = model.locationId
        findViewById<AppCompatImageView>(R.id.categoryIcon)
            .setImageResource(PoiUtils.badgePoiInfoDrawableId(
                when (val target = model.target) {
                    is DistanceTarget.SingleLocation.Airport -> "airport"
                    is DistanceTarget.SingleLocation.UserLocation -> "my_location"
                    is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                    is DistanceTarget.SingleLocation.Hotel -> "hotel"
                    is DistanceTarget.SingleLocation.Poi -> target.poi.category
                    is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
                    is DistanceTarget.MultipleLocations -> when (target.category) {
                        "beach" -> "beach"
                        "metro_station" -> "metro_station"
                        "ski_lift" -> "ski_lift"
                        else -> ""
                    }
                    else -> ""
                }, locationId)
            )

        // The listener is set again on every bind, so a recycled row emits its current model
        // rather than an earlier one.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(DistanceTargetPickerView.ViewAction.OnPoiClick(model))
            }
        })
    }

    companion object {
        /**
         * Clicks go to the picker's relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>): PoiView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_distance_target_poi, parent, false) as PoiView)
                .also { it.viewActions = viewActions }
    }
}
