/*
 * Exposes the offers screen's filters component, presenter and router, and its Builder requires an
 * OffersConfirmModule before build.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterComponent

interface OffersComponent {

    fun offersFiltersComponent(): OffersFilterComponent

    fun presenter(): OffersPresenter

    fun router(): HotelScreenRouter

    class OffersConfirmModule(@JvmField val offersConfirmData: OffersConfirmInitialData)

    interface Builder {
        fun offersConfirmModule(module: OffersConfirmModule): Builder

        fun build(): OffersComponent
    }
}
