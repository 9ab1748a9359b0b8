/*
 * Supplies SearchAnalyticsData from HotelScreenModule.provideSearchAnalyticsData, given a
 * SearchRepository taken from a provider. get passes its stored module and provider to
 * provideInstance, which resolves the repository for proxyProvideSearchAnalyticsData.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.SearchAnalyticsData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelScreenModule_ProvideSearchAnalyticsDataFactory implements Factory<SearchAnalyticsData> {
    private final HotelScreenModule module;
    private final Provider<SearchRepository> searchRepositoryProvider;

    public HotelScreenModule_ProvideSearchAnalyticsDataFactory(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.module = module;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public SearchAnalyticsData get() {
        return provideInstance(module, searchRepositoryProvider);
    }

    public static SearchAnalyticsData provideInstance(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        // The provider is resolved on every call, so each get() asks it for a repository again.
        return proxyProvideSearchAnalyticsData(module, searchRepositoryProvider.get());
    }

    /**
     * Stores its arguments only.
     */
    public static HotelScreenModule_ProvideSearchAnalyticsDataFactory create(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        return new HotelScreenModule_ProvideSearchAnalyticsDataFactory(module, searchRepositoryProvider);
    }

    public static SearchAnalyticsData proxyProvideSearchAnalyticsData(HotelScreenModule instance,
            SearchRepository searchRepository) {
        // Unlike the checked providers above, the module's result is returned as is, so a null
        // SearchAnalyticsData reaches the caller.
        return instance.provideSearchAnalyticsData(searchRepository);
    }
}
