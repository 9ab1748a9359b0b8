/*
 * Dagger subcomponent whose builder needs no inputs; it only supplies the offers filter presenter.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import dagger.Subcomponent

@Subcomponent
interface OffersFilterComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): OffersFilterComponent
    }

    fun presenter(): OffersFilterPresenter
}
