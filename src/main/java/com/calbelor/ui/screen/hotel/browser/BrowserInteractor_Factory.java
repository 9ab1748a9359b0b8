/*
 * Builds a BrowserInteractor from eight stored providers covering the browser repository, Rx
 * schedulers, the search repository, hotel analytics with its data and interactor, the app bar
 * interactor and the browser data. The constructor and the static create method store the
 * providers unchanged. Every get() call fetches one value from each provider and constructs a
 * fresh interactor, returned as Object through the raw Provider type. Because get() calls
 * analyticsInteractorProvider each time, whether browser interactors share an analytics interactor
 * depends entirely on what that provider returns.
 */
package com.calbelor.ui.screen.hotel.browser;

import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class BrowserInteractor_Factory implements Provider {
    public final Provider<BrowserRepository> browserRepositoryProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<HotelAnalytics> analyticsProvider;
    public final Provider<HotelAnalyticsData> analyticsDataProvider;
    public final Provider<HotelAnalyticsInteractor> analyticsInteractorProvider;
    public final Provider<AppBarInteractor> appBarInteractorProvider;
    public final Provider<BrowserData> browserDataProvider;

    /**
     * No provider is invoked or checked here, so a null argument fails only later, inside get().
     */
    public BrowserInteractor_Factory(
            Provider<BrowserRepository> browserRepositoryProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<HotelAnalytics> analyticsProvider,
            Provider<HotelAnalyticsData> analyticsDataProvider,
            Provider<HotelAnalyticsInteractor> analyticsInteractorProvider,
            Provider<AppBarInteractor> appBarInteractorProvider,
            Provider<BrowserData> browserDataProvider) {
        this.browserRepositoryProvider = browserRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.appBarInteractorProvider = appBarInteractorProvider;
        this.browserDataProvider = browserDataProvider;
    }

    public static BrowserInteractor_Factory create(Provider<BrowserRepository> browserRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelAnalyticsInteractor> analyticsInteractorProvider, Provider<AppBarInteractor> appBarInteractorProvider, Provider<BrowserData> browserDataProvider) {
        return new BrowserInteractor_Factory(browserRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider, analyticsProvider, analyticsDataProvider, analyticsInteractorProvider, appBarInteractorProvider, browserDataProvider);
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so browserRepositoryProvider is called first and
        // browserDataProvider last. An exception partway through skips the remaining providers and
        // builds nothing. The order must match the BrowserInteractor constructor's parameters.
        return new BrowserInteractor(browserRepositoryProvider.get(), rxSchedulersProvider.get(), searchRepositoryProvider.get(), analyticsProvider.get(), analyticsDataProvider.get(), analyticsInteractorProvider.get(), appBarInteractorProvider.get(), browserDataProvider.get());
    }
}
