/*
 * Supplies SearchAnalytics from HotelScreenModule.provideSearchAnalytics, passing it a
 * SearchRepository resolved from a provider. Control goes from get through provideInstance, which
 * fetches the repository, to proxyProvideSearchAnalytics, which calls the module.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.analytics.SearchAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelScreenModule_ProvideSearchAnalyticsFactory implements Factory<SearchAnalytics> {
    private final HotelScreenModule module;
    private final Provider<SearchRepository> searchRepositoryProvider;

    public HotelScreenModule_ProvideSearchAnalyticsFactory(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.module = module;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public SearchAnalytics get() {
        return provideInstance(module, searchRepositoryProvider);
    }

    public static SearchAnalytics provideInstance(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        // A repository is requested from the provider each time and the module is called again; no
        // instance is kept here.
        return proxyProvideSearchAnalytics(module, searchRepositoryProvider.get());
    }

    public static HotelScreenModule_ProvideSearchAnalyticsFactory create(HotelScreenModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        return new HotelScreenModule_ProvideSearchAnalyticsFactory(module, searchRepositoryProvider);
    }

    public static SearchAnalytics proxyProvideSearchAnalytics(HotelScreenModule instance,
            SearchRepository searchRepository) {
        // No null check is applied: whatever the module returns, null included, is passed back.
        return instance.provideSearchAnalytics(searchRepository);
    }
}
