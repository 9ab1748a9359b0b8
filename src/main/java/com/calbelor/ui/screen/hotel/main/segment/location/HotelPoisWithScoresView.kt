/*
 * Groups a POI distance list and a POI scores view in one inflated layout. bindTo fills both, and
 * observeMorePoisClicks exposes the "more" button's clicks for HotelLocationView.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.calbelor.core.R
import com.calbelor.ui.screen.hotel.main.segment.location.poi.DistancePoiItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoresViewModel
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_view_hotel_pois_with_scores.view.*

class HotelPoisWithScoresView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    init {
        // Inflating into this view in init makes the child views available before any bind.
        ViewGroup.inflate(context, R.layout.hl_view_hotel_pois_with_scores, this)
    }

    fun bindTo(pois: List<DistancePoiItemViewModel>, scores: HotelPoiScoresViewModel) {
        poisView.bindTo(pois)
        scoresView.bindTo(scores)
    }

    fun observeMorePoisClicks(): Observable<Unit> {
        // Each subscription sets the button's click listener, so only the most recent subscriber
        // receives clicks.
        return morePoisButton.clicks()
    }
}
