/*
 * Declares what the panel offers its presenter: binding items with a POI count, collapsing, and a
 * relay of click actions.
 */
package com.calbelor.ui.screen.hotel.map.poi

import cyvatix.common.mvp.MvpView
import com.jakewharton.rxrelay2.PublishRelay

interface PoiScoresView : MvpView {
    fun bindTo(items: List<Any>, poisCount: Int)
    fun collapse()

    val viewActions: PublishRelay<Any>

    object Action {
        data class OnToggleExpandClick(val poiScoreId: String)
        data class OnItemClick(val item: DistanceMapPoiItemViewModel)
    }
}
