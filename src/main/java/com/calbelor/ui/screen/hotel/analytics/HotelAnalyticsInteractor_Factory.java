/*
 * Builds a HotelAnalyticsInteractor on demand from ten stored providers. The constructor, or the
 * equivalent static create method, keeps the providers as public final fields without calling
 * them. Each call to get() pulls one value from every provider and passes the values by position
 * to the interactor's constructor. Nothing is cached, so two get() calls yield two distinct
 * interactors; whether their dependencies are shared depends only on what the stored providers
 * return. The class implements the raw Provider type, so get() is typed as Object and callers must
 * cast the result.
 */
package com.calbelor.ui.screen.hotel.analytics;

import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelAnalyticsInteractor_Factory implements Provider {
    /**
     * These provider fields are assigned once in the constructor, and within this class only get()
     * reads them.
     */
    public final Provider<HotelScreenInitialData> initialDataProvider;
    public final Provider<HotelAnalyticsData> analyticsDataProvider;
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;
    public final Provider<FiltersRepository> filtersRepositoryProvider;
    public final Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
    public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
    public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Stores the providers without calling or null-checking them, so a null provider fails with a
     * NullPointerException only when get() runs, not here.
     */
    public HotelAnalyticsInteractor_Factory(
            Provider<HotelScreenInitialData> initialDataProvider,
            Provider<HotelAnalyticsData> analyticsDataProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<FiltersRepository> filtersRepositoryProvider,
            Provider<HotelInfoRepository> hotelInfoRepositoryProvider,
            Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
            Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<SearchAnalyticsData> searchAnalyticsDataProvider,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.initialDataProvider = initialDataProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.hotelInfoRepositoryProvider = hotelInfoRepositoryProvider;
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchAnalyticsDataProvider = searchAnalyticsDataProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor with no extra validation or caching, so create and new
     * produce factories that behave the same way.
     */
    public static HotelAnalyticsInteractor_Factory create(Provider<HotelScreenInitialData> initialDataProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<FiltersRepository> filtersRepositoryProvider, Provider<HotelInfoRepository> hotelInfoRepositoryProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchAnalyticsData> searchAnalyticsDataProvider, Provider<SearchRepository> searchRepositoryProvider) {
        return new HotelAnalyticsInteractor_Factory(initialDataProvider, analyticsDataProvider, favoritesRepositoryProvider, filtersRepositoryProvider, hotelInfoRepositoryProvider, hotelOffersRepositoryProvider, remoteConfigRepositoryProvider, rxSchedulersProvider, searchAnalyticsDataProvider, searchRepositoryProvider);
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so initialDataProvider is called first and
        // searchRepositoryProvider last. If any provider throws, the later providers are not
        // called and no interactor is built. The argument order must stay aligned with the
        // HotelAnalyticsInteractor constructor's parameter order.
        return new HotelAnalyticsInteractor(initialDataProvider.get(), analyticsDataProvider.get(), favoritesRepositoryProvider.get(), filtersRepositoryProvider.get(), hotelInfoRepositoryProvider.get(), hotelOffersRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), rxSchedulersProvider.get(), searchAnalyticsDataProvider.get(), searchRepositoryProvider.get());
    }
}
