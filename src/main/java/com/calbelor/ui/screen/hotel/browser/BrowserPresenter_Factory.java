/*
 * Builds a BrowserPresenter from eleven stored providers: the browser component, the app and
 * hotel-screen routers, build info, browser data, the browser interactor, hotel analytics and its
 * data, Rx schedulers, the sharing interactor and a string provider. The constructor and the
 * static create method store the providers as public final fields without calling them. get()
 * draws one value from each provider and passes the values by position to the presenter's
 * constructor, returning a new presenter as Object through the raw Provider type. Nothing is
 * cached between calls, so each presenter receives whatever each provider returns at that moment.
 */
package com.calbelor.ui.screen.hotel.browser;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Provider {
    /**
     * Supplies the BrowserComponent object itself, so the presenter receives the component as a
     * value and not only objects resolved from it.
     */
    public final Provider<BrowserComponent> browserComponentProvider;
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<BrowserData> browserDataProvider;
    public final Provider<BrowserInteractor> browserInteractorProvider;
    public final Provider<HotelAnalytics> analyticsProvider;
    public final Provider<HotelAnalyticsData> analyticsDataProvider;
    public final Provider<HotelScreenRouter> hotelScreenRouterProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SharingInteractor> sharingInteractorProvider;
    public final Provider<StringProvider> stringProvider;

    /**
     * Parameters are stored as given, and none is called or null-checked until get() runs.
     */
    public BrowserPresenter_Factory(
            Provider<BrowserComponent> browserComponentProvider,
            Provider<AppRouter> appRouterProvider,
            Provider<BuildInfo> buildInfoProvider,
            Provider<BrowserData> browserDataProvider,
            Provider<BrowserInteractor> browserInteractorProvider,
            Provider<HotelAnalytics> analyticsProvider,
            Provider<HotelAnalyticsData> analyticsDataProvider,
            Provider<HotelScreenRouter> hotelScreenRouterProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<SharingInteractor> sharingInteractorProvider,
            Provider<StringProvider> stringProvider) {
        this.browserComponentProvider = browserComponentProvider;
        this.appRouterProvider = appRouterProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.browserDataProvider = browserDataProvider;
        this.browserInteractorProvider = browserInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.hotelScreenRouterProvider = hotelScreenRouterProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.sharingInteractorProvider = sharingInteractorProvider;
        this.stringProvider = stringProvider;
    }

    public static BrowserPresenter_Factory create(Provider<BrowserComponent> browserComponentProvider, Provider<AppRouter> appRouterProvider, Provider<BuildInfo> buildInfoProvider, Provider<BrowserData> browserDataProvider, Provider<BrowserInteractor> browserInteractorProvider, Provider<HotelAnalytics> analyticsProvider, Provider<HotelAnalyticsData> analyticsDataProvider, Provider<HotelScreenRouter> hotelScreenRouterProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SharingInteractor> sharingInteractorProvider, Provider<StringProvider> stringProvider) {
        return new BrowserPresenter_Factory(browserComponentProvider, appRouterProvider, buildInfoProvider, browserDataProvider, browserInteractorProvider, analyticsProvider, analyticsDataProvider, hotelScreenRouterProvider, rxSchedulersProvider, sharingInteractorProvider, stringProvider);
    }

    @Override
    public Object get() {
        // The eleven providers are called left to right in constructor-parameter order, from
        // browserComponentProvider to stringProvider. No presenter is cached, and an exception
        // from any provider aborts construction before the later providers run.
        return new BrowserPresenter(browserComponentProvider.get(), appRouterProvider.get(), buildInfoProvider.get(), browserDataProvider.get(), browserInteractorProvider.get(), analyticsProvider.get(), analyticsDataProvider.get(), hotelScreenRouterProvider.get(), rxSchedulersProvider.get(), sharingInteractorProvider.get(), stringProvider.get());
    }
}
