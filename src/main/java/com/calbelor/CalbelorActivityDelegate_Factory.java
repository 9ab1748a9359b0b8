/*
 * Resolves eighteen injected providers and passes their values, in one fixed order, to the
 * CalbelorActivityDelegate constructor. The constructor only stores the providers, and nothing is
 * resolved until get() runs, so each provider is asked for its value once per delegate built.
 * Callers hold this factory as a plain Provider and receive the delegate as an Object from get().
 */
package com.calbelor;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.appsflyer.AppsFlyer;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.deeplink.DeeplinkResolverInteractor;
import com.calbelor.gates.GatesLogosPrefetcher;
import com.calbelor.notifier.SearchResultsNotifier;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

/**
 * Builds a new CalbelorActivityDelegate on every get() and caches nothing itself. Whether the
 * dependencies are shared between delegates depends only on how each injected provider scopes its
 * value.
 */
public final class CalbelorActivityDelegate_Factory implements Provider {
    /**
     * Each field holds a provider rather than a value, so the dependency is fetched afresh on
     * every get() instead of once at construction; the fields are public and final and are set
     * only by the constructor.
     */
    public final Provider<AccountDataSynchronizer> accountDataSynchronizerProvider;
    public final Provider<AppAnalytics> appAnalyticsProvider;
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<AppsFlyer> appsFlyerProvider;
    public final Provider<CurrencyRepository> currencyRepositoryProvider;
    public final Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;
    public final Provider<FavoritesSynchronizer> favoritesSynchronizerProvider;
    public final Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider;
    /**
     * This field is a provider of a LastKnownLocationProvider object, not the location provider
     * itself; nearestLocationsProvider on the next line follows the same naming.
     */
    public final Provider<LastKnownLocationProvider> lastKnownLocationProvider;
    public final Provider<NearestLocationsProvider> nearestLocationsProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchPreferences> searchPreferencesProvider;
    public final Provider<SearchResultsNotifier> searchResultsNotifierProvider;

    /**
     * Arguments are stored without any null check, so a null provider only shows up as a
     * NullPointerException when get() calls it.
     */
    public CalbelorActivityDelegate_Factory(Provider<AccountDataSynchronizer> accountDataSynchronizerProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AppRouter> appRouterProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppsFlyer> appsFlyerProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider, Provider<FavoritesSynchronizer> favoritesSynchronizerProvider, Provider<GatesLogosPrefetcher> gatesLogosPrefetcherProvider, Provider<LastKnownLocationProvider> lastKnownLocationProvider, Provider<NearestLocationsProvider> nearestLocationsProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchPreferences> searchPreferencesProvider, Provider<SearchResultsNotifier> searchResultsNotifierProvider) {
        this.accountDataSynchronizerProvider = accountDataSynchronizerProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.appAnalyticsInteractorProvider = appAnalyticsInteractorProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appRouterProvider = appRouterProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.appsFlyerProvider = appsFlyerProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.deeplinkResolverInteractorProvider = deeplinkResolverInteractorProvider;
        this.favoritesSynchronizerProvider = favoritesSynchronizerProvider;
        this.gatesLogosPrefetcherProvider = gatesLogosPrefetcherProvider;
        this.lastKnownLocationProvider = lastKnownLocationProvider;
        this.nearestLocationsProvider = nearestLocationsProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchPreferencesProvider = searchPreferencesProvider;
        this.searchResultsNotifierProvider = searchResultsNotifierProvider;
    }

    /**
     * Because the class implements the raw Provider type, get() returns Object, and callers that
     * need the delegate type must cast the result.
     */
    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the providers run in field order. If
        // one throws, the ones before it have already been called and no delegate is created. The
        // argument order must match the CalbelorActivityDelegate constructor parameter by
        // parameter.
        return new CalbelorActivityDelegate(accountDataSynchronizerProvider.get(), appAnalyticsProvider.get(), appAnalyticsDataProvider.get(), appAnalyticsInteractorProvider.get(), appPreferencesProvider.get(), appRouterProvider.get(), buildInfoProvider.get(), appsFlyerProvider.get(), currencyRepositoryProvider.get(), deeplinkResolverInteractorProvider.get(), favoritesSynchronizerProvider.get(), gatesLogosPrefetcherProvider.get(), lastKnownLocationProvider.get(), nearestLocationsProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get(), searchPreferencesProvider.get(), searchResultsNotifierProvider.get());
    }
}
