/*
 * Supplies a fresh HotelSuggestionsRepository built from four providers: the initial screen data,
 * the search repository, the hotel offers repository and the API client. The constructor or
 * create() only stores the providers. They are queried only when get() is called, once each and in
 * that order.
 */
package com.calbelor.ui.screen.hotel.repo;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class HotelSuggestionsRepository_Factory implements Provider {

    public final javax.inject.Provider<HotelScreenInitialData> initialDataProvider;

    public final javax.inject.Provider<SearchRepository> searchRepositoryProvider;

    public final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider;

    public final javax.inject.Provider<CalbelorApi> apiProvider;

    /**
     * The parameter order here fixes the order of the stored fields and of the arguments passed in
     * get().
     */
    public HotelSuggestionsRepository_Factory(
        final javax.inject.Provider<HotelScreenInitialData> initialDataProvider,
        final javax.inject.Provider<SearchRepository> searchRepositoryProvider,
        final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
        final javax.inject.Provider<CalbelorApi> apiProvider
    ) {
        this.initialDataProvider = initialDataProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.apiProvider = apiProvider;
    }

    public static HotelSuggestionsRepository_Factory create(final javax.inject.Provider<HotelScreenInitialData> initialDataProvider, final javax.inject.Provider<SearchRepository> searchRepositoryProvider, final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider, final javax.inject.Provider<CalbelorApi> apiProvider) {
        return new HotelSuggestionsRepository_Factory(initialDataProvider, searchRepositoryProvider, hotelOffersRepositoryProvider, apiProvider);
    }

    /**
     * Returns a raw Object. Each call yields a separate repository instance, though the four
     * dependencies it receives may be shared if their providers return the same objects.
     */
    @Override
    public Object get() {
        return new HotelSuggestionsRepository(initialDataProvider.get(), searchRepositoryProvider.get(), hotelOffersRepositoryProvider.get(), apiProvider.get());
    }
}
