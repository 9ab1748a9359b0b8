/*
 * Builds a BrowserRepository from four providers: the CalbelorApi client, the hotel screen's
 * initial data, the browser data and the search repository. The constructor or static create
 * stores them, and each get() call pulls one value from each provider in that order and returns a
 * new repository as Object.
 */
package com.calbelor.ui.screen.hotel.browser;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class BrowserRepository_Factory implements Provider {
    public final Provider<CalbelorApi> calbelorApiProvider;
    public final Provider<HotelScreenInitialData> initialDataProvider;
    public final Provider<BrowserData> browserDataProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    public BrowserRepository_Factory(
            Provider<CalbelorApi> calbelorApiProvider,
            Provider<HotelScreenInitialData> initialDataProvider,
            Provider<BrowserData> browserDataProvider,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.calbelorApiProvider = calbelorApiProvider;
        this.initialDataProvider = initialDataProvider;
        this.browserDataProvider = browserDataProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static BrowserRepository_Factory create(Provider<CalbelorApi> calbelorApiProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<BrowserData> browserDataProvider, Provider<SearchRepository> searchRepositoryProvider) {
        return new BrowserRepository_Factory(calbelorApiProvider, initialDataProvider, browserDataProvider, searchRepositoryProvider);
    }

    @Override
    public Object get() {
        // No instance is kept between calls, so repository state is shared across get() results
        // only if the providers themselves return shared objects.
        return new BrowserRepository(calbelorApiProvider.get(), initialDataProvider.get(), browserDataProvider.get(), searchRepositoryProvider.get());
    }
}
