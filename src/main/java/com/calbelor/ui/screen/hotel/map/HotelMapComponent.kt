/*
 * Declares the hotel map screen's component: its builder takes an InitialDataModule that wraps the
 * starting state, and the built component hands out the presenter, router, POI zone interactor,
 * POI scores sub-builder and that starting state.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor

interface HotelMapComponent {

    fun presenter(): HotelMapPresenter
    fun router(): HotelScreenRouter
    fun poiZoneSelectorInteractor(): PoiZoneSelectorInteractor
    fun poiScoresComponentBuilder(): PoiScoresComponent.Builder
    fun initialData(): InitialData

    /**
     * Starting state of the map: whether all POIs are shown and which item begins selected.
     */
    data class InitialData(
        @JvmField val showAllPois: Boolean,
        @JvmField val selectedItem: HotelMapView.SelectedItem
    )

    class InitialDataModule(
        @JvmField val initialData: InitialData
    )

    interface Builder {
        fun initialDataModule(module: InitialDataModule): Builder

        fun build(): HotelMapComponent
    }
}
