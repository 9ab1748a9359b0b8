/*
 * Defines the selector screen's view contract. The view shows a list of zone titles with the
 * selected one marked, and emits a selection action carrying the chosen title.
 */
package com.calbelor.ui.screen.map.poizone.selector

import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface PoiZoneSelectorContract {

    interface View : MvpView {
        fun bindTo(viewModel: ViewModel)
        fun viewActions(): Observable<ViewAction>
    }

    data class ViewModel(
        val poiZones: List<String>,
        val selectedPoiZone: String
    )

    sealed class ViewAction {
        data class OnPoiZoneSelect(val poiZone: String) : ViewAction()
    }
}
