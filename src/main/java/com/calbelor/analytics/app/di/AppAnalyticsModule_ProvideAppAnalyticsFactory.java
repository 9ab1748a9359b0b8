/*
 * Builds an AppAnalytics for Dagger by resolving eight dependencies from their Providers and
 * passing them to AppAnalyticsModule.provideAppAnalytics. The constructor and create only store
 * the module and providers, so nothing is resolved until get() runs. get() then pulls each
 * dependency and routes the call through the static proxy, which rejects a null result from the
 * module.
 */
package com.calbelor.analytics.app.di;

import android.app.Application;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.AppsflyerTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppAnalyticsModule_ProvideAppAnalyticsFactory implements Factory<AppAnalytics> {
    /**
     * The module instance whose provideAppAnalytics method does the real construction; this
     * factory adds no logic of its own.
     */
    public final AppAnalyticsModule module;

    /**
     * Each Provider field is kept unresolved so its dependency is fetched only when get() is
     * called, not when the factory is built.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<BuildInfo> buildInfoProvider;

    public final Provider<AppAnalyticsData> analyticsDataProvider;

    public final Provider<AnalyticsPreferences> preferencesProvider;

    public final Provider<AmplitudeTracker> amplitudeProvider;

    public final Provider<FirebaseTracker> firebaseProvider;

    public final Provider<FlurryTracker> flurryTrackerProvider;

    public final Provider<AppsflyerTracker> appsFlyerProvider;

    public AppAnalyticsModule_ProvideAppAnalyticsFactory(AppAnalyticsModule module,
            Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
            Provider<AppAnalyticsData> analyticsDataProvider,
            Provider<AnalyticsPreferences> preferencesProvider,
            Provider<AmplitudeTracker> amplitudeProvider, Provider<FirebaseTracker> firebaseProvider,
            Provider<FlurryTracker> flurryTrackerProvider,
            Provider<AppsflyerTracker> appsFlyerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.preferencesProvider = preferencesProvider;
        this.amplitudeProvider = amplitudeProvider;
        this.firebaseProvider = firebaseProvider;
        this.flurryTrackerProvider = flurryTrackerProvider;
        this.appsFlyerProvider = appsFlyerProvider;
    }

    @Override
    public AppAnalytics get() {
        // Arguments are resolved from the providers in the same order as the proxy's parameters,
        // because the proxy takes them positionally. Each get() call repeats the provider lookups
        // and the module call.
        return proxyProvideAppAnalytics(module, applicationProvider.get(), buildInfoProvider.get(), analyticsDataProvider.get(), preferencesProvider.get(), amplitudeProvider.get(), firebaseProvider.get(), flurryTrackerProvider.get(), appsFlyerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, returning a new factory over the given
     * module and providers.
     */
    public static AppAnalyticsModule_ProvideAppAnalyticsFactory create(AppAnalyticsModule module,
            Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
            Provider<AppAnalyticsData> analyticsDataProvider,
            Provider<AnalyticsPreferences> preferencesProvider,
            Provider<AmplitudeTracker> amplitudeProvider, Provider<FirebaseTracker> firebaseProvider,
            Provider<FlurryTracker> flurryTrackerProvider,
            Provider<AppsflyerTracker> appsFlyerProvider) {
        return new AppAnalyticsModule_ProvideAppAnalyticsFactory(module, applicationProvider, buildInfoProvider, analyticsDataProvider, preferencesProvider, amplitudeProvider, firebaseProvider, flurryTrackerProvider, appsFlyerProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies invoke the module method directly,
     * with the same null check as get().
     */
    public static AppAnalytics proxyProvideAppAnalytics(AppAnalyticsModule instance,
            Application application, BuildInfo buildInfo, AppAnalyticsData analyticsData,
            AnalyticsPreferences preferences, AmplitudeTracker amplitudeProvider,
            FirebaseTracker firebaseProvider, FlurryTracker flurryTrackerProvider,
            AppsflyerTracker appsFlyerProvider) {
        // If provideAppAnalytics returns null, checkNotNull throws a NullPointerException with
        // this message instead of handing null to the injection site.
        return Preconditions.checkNotNull(instance.provideAppAnalytics(application, buildInfo, analyticsData, preferences, amplitudeProvider, firebaseProvider, flurryTrackerProvider, appsFlyerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
