/*
 * Builds a SharingBottomSheetPresenter from six providers: the Android Application, a hotel screen
 * router, sharing intents, analytics data, an analytics tracker and a string provider. The
 * constructor and create() only store the providers. get() resolves each provider once, passes the
 * results in that order and returns a new presenter per call.
 */
package com.calbelor.ui.screen.hotel.sharing.custom;

import android.app.Application;

import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.sharing.SharingIntents;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class SharingBottomSheetPresenter_Factory implements Provider {

    /**
     * Supplies android.app.Application, the platform's process-wide application object, rather
     * than an Activity or another shorter-lived Context.
     */
    public final javax.inject.Provider<Application> applicationProvider;

    public final javax.inject.Provider<HotelScreenRouter> routerProvider;

    public final javax.inject.Provider<SharingIntents> intentsProvider;

    public final javax.inject.Provider<HotelAnalyticsData> analyticsDataProvider;

    public final javax.inject.Provider<HotelAnalytics> analyticsProvider;

    public final javax.inject.Provider<StringProvider> stringProvider;

    /**
     * No provider is called here, so building this factory does not touch the Application or the
     * router; both are first resolved in get().
     */
    public SharingBottomSheetPresenter_Factory(
        final javax.inject.Provider<Application> applicationProvider,
        final javax.inject.Provider<HotelScreenRouter> routerProvider,
        final javax.inject.Provider<SharingIntents> intentsProvider,
        final javax.inject.Provider<HotelAnalyticsData> analyticsDataProvider,
        final javax.inject.Provider<HotelAnalytics> analyticsProvider,
        final javax.inject.Provider<StringProvider> stringProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.routerProvider = routerProvider;
        this.intentsProvider = intentsProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringProvider = stringProvider;
    }

    public static SharingBottomSheetPresenter_Factory create(final javax.inject.Provider<Application> applicationProvider, final javax.inject.Provider<HotelScreenRouter> routerProvider, final javax.inject.Provider<SharingIntents> intentsProvider, final javax.inject.Provider<HotelAnalyticsData> analyticsDataProvider, final javax.inject.Provider<HotelAnalytics> analyticsProvider, final javax.inject.Provider<StringProvider> stringProvider) {
        return new SharingBottomSheetPresenter_Factory(applicationProvider, routerProvider, intentsProvider, analyticsDataProvider, analyticsProvider, stringProvider);
    }

    /**
     * Returns Object because the raw Provider interface is implemented. A failure in any of the
     * six providers aborts construction and propagates to the caller.
     */
    @Override
    public Object get() {
        return new SharingBottomSheetPresenter(applicationProvider.get(), routerProvider.get(), intentsProvider.get(), analyticsDataProvider.get(), analyticsProvider.get(), stringProvider.get());
    }
}
