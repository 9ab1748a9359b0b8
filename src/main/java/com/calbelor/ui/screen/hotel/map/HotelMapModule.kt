package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.CalbelorApi
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.utils.resources.StringProvider
import dagger.Module
import dagger.Provides

@Module
class HotelMapModule {

    @Provides
    fun providePoiZoneSelectorInteractor(
        api: CalbelorApi,
        initialData: HotelScreenInitialData,
        stringProvider: StringProvider
    ): PoiZoneSelectorInteractor {
        // The selector is built from the search parameters the hotel screen was opened with.
        return PoiZoneSelectorInteractor(api, initialData.searchParams, stringProvider)
    }

}
