/*
 * Creates a HotelInfoRepository on each get() call from five providers: the hotel offers
 * repository, the search repository, the API client, the Rx schedulers and the remote config
 * repository. Nothing is resolved at construction. Each call asks every provider once and returns
 * a new repository object, so this factory does no caching of its own.
 */
package com.calbelor.ui.screen.hotel.repo;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelInfoRepository_Factory implements Provider {

    public final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider;

    public final javax.inject.Provider<SearchRepository> searchRepositoryProvider;

    public final javax.inject.Provider<CalbelorApi> apiProvider;

    public final javax.inject.Provider<RxSchedulers> rxSchedulersProvider;

    public final javax.inject.Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

    /**
     * Keeps the five providers as given. The parameter order here, in create() and in the get()
     * call is the same, which keeps each type paired with its constructor slot.
     */
    public HotelInfoRepository_Factory(
        final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
        final javax.inject.Provider<SearchRepository> searchRepositoryProvider,
        final javax.inject.Provider<CalbelorApi> apiProvider,
        final javax.inject.Provider<RxSchedulers> rxSchedulersProvider,
        final javax.inject.Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider
    ) {
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.apiProvider = apiProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    }

    public static HotelInfoRepository_Factory create(final javax.inject.Provider<HotelOffersRepository> hotelOffersRepositoryProvider, final javax.inject.Provider<SearchRepository> searchRepositoryProvider, final javax.inject.Provider<CalbelorApi> apiProvider, final javax.inject.Provider<RxSchedulers> rxSchedulersProvider, final javax.inject.Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider) {
        return new HotelInfoRepository_Factory(hotelOffersRepositoryProvider, searchRepositoryProvider, apiProvider, rxSchedulersProvider, remoteConfigRepositoryProvider);
    }

    /**
     * Queries hotelOffersRepositoryProvider first and remoteConfigRepositoryProvider last,
     * following Java's left-to-right argument evaluation. The result is typed Object because the
     * raw Provider interface is implemented.
     */
    @Override
    public Object get() {
        return new HotelInfoRepository(hotelOffersRepositoryProvider.get(), searchRepositoryProvider.get(), apiProvider.get(), rxSchedulersProvider.get(), remoteConfigRepositoryProvider.get());
    }
}
