/*
 * Renders one destination-point row in the distance target picker and reports taps on it. The
 * companion's create inflates the row layout, whose root must be this class or the cast throws
 * ClassCastException, and passes in the picker's relay. bindTo then shows the target's title and
 * installs a listener that pushes OnSearchPointClick with the bound model into that relay.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calbelor.R
import com.calbelor.ui.dialog.title
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.ResourcesStringProvider

import cyvatix.common.ui.util.MonkeySafeClickListener
import android.view.LayoutInflater
import android.view.ViewGroup

class DestinationPointView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.DestinationPoint> {

    /**
     * Assigned by create before the view is returned. Reading it earlier throws
     * UninitializedPropertyAccessException, so a view built any other way must set it first.
     */
    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.DestinationPoint) {
        findViewById<TextView>(R.id.name).text = model.target.title(ResourcesStringProvider(resources))
        // Each bind replaces the previous listener, so a recycled row reports only the model it
        // was last bound to.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(DistanceTargetPickerView.ViewAction.OnSearchPointClick(model))
            }
        })
    }

    companion object {
        /**
         * Clicks go to the picker's relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>): DestinationPointView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_distance_target_destination, parent, false) as DestinationPointView)
                .also { it.viewActions = viewActions }
    }
}
