/*
 * Wraps a CurrentLocationView as the user-location row of the distance target picker. create
 * inflates it and passes in the picker's relay. bindTo does not read the model's contents. Instead
 * it registers a listener on the inner location view that converts each delivered location with
 * toCoordinates and emits OnUserLocationClick into the relay.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.calbelor.R
import com.calbelor.core.email.toCoordinates
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.view.CurrentLocationView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import android.view.LayoutInflater
import android.view.ViewGroup

class UserLocationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.UserLocation> {

    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.UserLocation) {
        // Rebinding replaces any earlier listener. The lambda reads viewActions only when it runs,
        // so create must have set the relay by then.
        findViewById<CurrentLocationView>(R.id.locationView).locationListener = { location ->
            viewActions.accept(DistanceTargetPickerView.ViewAction.OnUserLocationClick(location.toCoordinates()))
        }
    }

    companion object {
        /**
         * Clicks go to the picker's relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>): UserLocationView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_distance_target_user_location, parent, false) as UserLocationView)
                .also { it.viewActions = viewActions }
    }
}
