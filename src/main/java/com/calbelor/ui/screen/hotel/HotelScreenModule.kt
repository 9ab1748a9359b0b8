/*
 * Dagger bindings that build the hotel screen's offers and reviews repositories and its analytics
 * holder. Both repositories take the same HotelScreenInitialData and SearchRepository from the
 * graph, so they work from one starting state. No provider has a scope annotation, so Dagger
 * builds a new object for every injection.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.api.CalbelorApi
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides

@Module
class HotelScreenModule {

    /**
     * The arguments follow the constructor's own order, which differs from this parameter list.
     * The binding type is inferred from the constructor call.
     */
    @Provides
    fun provideOffersRepository(
            initialData: HotelScreenInitialData,
            searchRepository: SearchRepository,
            filtersRepository: FiltersRepository,
            favoritesRepository: FavoritesRepository,
            rxSchedulers: RxSchedulers
    ) = HotelOffersRepository(
            rxSchedulers,
            initialData,
            favoritesRepository,
            filtersRepository,
            searchRepository
    )

    @Provides
    fun provideReviewsRepository(
            initialData: HotelScreenInitialData,
            api: CalbelorApi,
            deviceInfo: DeviceInfo,
            searchRepository: SearchRepository,
            valueProvider: ValueProvider
    ): HotelReviewsRepository = HotelReviewsRepository(
            initialData,
            api,
            deviceInfo,
            searchRepository,
            valueProvider
    )

    /**
     * Unscoped, so each injection point gets its own new instance.
     */
    @Provides
    fun provideHotelScreenAnalyticsData() = HotelAnalyticsData()

}
