/*
 * Dagger module that builds a PoiZoneSelectorInteractor from the API, a StringProvider and the
 * search parameters read from HotelOffersRepository.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.CalbelorApi
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.utils.resources.StringProvider
import dagger.Module
import dagger.Provides

@Module
class HotelMapModule {

    /**
     * Unscoped, so Dagger runs this for each injection and reads the repository's current
     * searchParams each time.
     */
    @Provides
    fun providePoiZoneSelectorInteractor(
        api: CalbelorApi,
        hotelOffersRepository: HotelOffersRepository,
        stringProvider: StringProvider
    ): PoiZoneSelectorInteractor {
        // The selector is built from the search parameters of the hotel's offers.
        return PoiZoneSelectorInteractor(api, hotelOffersRepository.searchParams, stringProvider)
    }

}
