/*
 * Renders one distance row of the points-of-interest list and reports taps on it. create inflates
 * the row layout, casts the root to this class and stores the shared action relay, so that relay
 * must be assigned before any click. bindTo fills the icon, the capitalized title and the distance
 * text, shows the divider only for rows that end no segment, and puts an OnItemClick action
 * carrying the model into the relay on click. The payload overload only casts the item and
 * forwards it to the bindTo helper.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.map.poi.DistanceMapPoiItemViewModel
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class DistanceItemView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet),
    ItemView<Any> {

    companion object {
        /**
         * The cast only succeeds if the layout's root element is this class; attachToRoot false
         * gives the row the parent's layout params without adding it.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<Any>): DistanceItemView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_poi_scores_distance_item, parent, false) as DistanceItemView)
                .also { it.viewActions = viewActions }
    }

    /**
     * Read only when a click fires, so a view bound without create throws
     * UninitializedPropertyAccessException on the first tap rather than at bind time.
     */
    lateinit var viewActions: PublishRelay<Any>

    override fun bindTo(item: Any) {
        // An item of any other type throws ClassCastException here.
        val model = item as DistanceMapPoiItemViewModel
        findViewById<ImageView>(R.id.icon).setImageResource(model.iconRes)
        findViewById<TextView>(R.id.title).text = model.title.capitalize()
        findViewById<TextView>(R.id.distanceTextView).text = model.distance
        // A row with lastInSegment true gets its divider set to GONE, so no line is drawn under a
        // segment's final row.
        findViewById<View>(R.id.divider).isVisible = !model.lastInSegment

        // The listener is replaced on every bind, so a recycled row reports the model it currently
        // shows.
        setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(PoiScoresView.Action.OnItemClick(model))
            }
        })
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        val model = item as DistanceMapPoiItemViewModel
        bindTo(this, model, payloads)
    }
}
