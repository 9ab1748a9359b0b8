/*
 * Supplies PoiZoneSelectorInteractor instances through the javax.inject Provider interface. Each
 * instance is built from the API client, the hotel offers search parameters and a string source,
 * and each of these comes from its own provider.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.CalbelorApi
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.utils.resources.StringProvider

import javax.inject.Provider

class HotelMapModule_ProvidePoiZoneSelectorInteractorFactory(
    val module: HotelMapModule,
    val apiProvider: Provider<CalbelorApi>,
    val hotelOffersRepositoryProvider: Provider<HotelOffersRepository>,
    val stringProvider: Provider<StringProvider>
) : Provider<PoiZoneSelectorInteractor> {

    /**
     * Every call builds a new interactor and resolves all three providers at that moment. Only the
     * repository's current searchParams are passed on, not the repository itself.
     */
    override fun get(): PoiZoneSelectorInteractor =
        PoiZoneSelectorInteractor(
            apiProvider.get(),
            hotelOffersRepositoryProvider.get().searchParams,
            stringProvider.get()
        )

    companion object {
        // JvmStatic lets Java callers invoke create directly on the class, without going through
        // the companion instance.
        @JvmStatic
        fun create(
            module: HotelMapModule,
            apiProvider: Provider<CalbelorApi>,
            hotelOffersRepositoryProvider: Provider<HotelOffersRepository>,
            stringProvider: Provider<StringProvider>
        ) = HotelMapModule_ProvidePoiZoneSelectorInteractorFactory(module, apiProvider, hotelOffersRepositoryProvider, stringProvider)
    }
}
