/*
 * Defines the selector screen's MVP contract: the view emits zone selections as actions and
 * renders zone names with one of them marked as selected.
 */
package com.calbelor.ui.screen.search.map.poizone.selector

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface PoiZoneSelectorContract {

    interface View : MvpView {
        fun viewActions(): Observable<ViewAction>
        fun bindTo(model: ViewModel)
    }

    data class ViewModel(
        val poiZones: List<String>,
        val selectedPoiZone: String
    )

    sealed class ViewAction {
        data class OnPoiZoneSelect(val poiZone: String) : ViewAction()
    }
}
