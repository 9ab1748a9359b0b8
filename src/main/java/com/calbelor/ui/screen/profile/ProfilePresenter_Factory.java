/*
 * Turns nine Providers into a new ProfilePresenter by taking one value from each provider and
 * passing them to the constructor in a fixed order. create() is the static entry point
 * DaggerProfileComponent uses to build the factory around its adapters. get() delegates to
 * provideInstance, which can also be called directly with any providers of the same types. This
 * class keeps no instance between calls; the single-instance behavior comes only from the
 * DoubleCheck wrapper in the component.
 */
package com.calbelor.ui.screen.profile;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.preferences.AnalyticsPreferences;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker;
import com.calbelor.utils.BuildInfo;
import cyvatix.common.navigation.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<String> appVersionProvider;

  private final Provider<Integer> appVersionCodeProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory has no effect on the
   * dependency sources. It checks nothing for null, so a null provider fails only when get() runs.
   */
  public ProfilePresenter_Factory(
      Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AppAnalytics> analyticsProvider,
      Provider<AppRouter> routerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider) {
    this.appVersionProvider = appVersionProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each call builds a fresh presenter and asks every provider again, so two calls give two
    // separate instances.
    return provideInstance(
        appVersionProvider,
        appVersionCodeProvider,
        appPreferencesProvider,
        analyticsPreferencesProvider,
        analyticsProvider,
        routerProvider,
        searchRepositoryProvider,
        buildInfoProvider,
        rateUsConditionsTrackerProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AppAnalytics> analyticsProvider,
      Provider<AppRouter> routerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order,
    // from the version string to the rate-us tracker. If one throws, the later providers are not
    // called and no presenter is built.
    return new ProfilePresenter(
        appVersionProvider.get(),
        appVersionCodeProvider.get(),
        appPreferencesProvider.get(),
        analyticsPreferencesProvider.get(),
        analyticsProvider.get(),
        routerProvider.get(),
        searchRepositoryProvider.get(),
        buildInfoProvider.get(),
        rateUsConditionsTrackerProvider.get());
  }

  /**
   * Same result as the constructor. Callers must pass the providers in this nine-slot order, which
   * is also the order provideInstance forwards to ProfilePresenter.
   */
  public static ProfilePresenter_Factory create(
      Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AppAnalytics> analyticsProvider,
      Provider<AppRouter> routerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider) {
    return new ProfilePresenter_Factory(
        appVersionProvider,
        appVersionCodeProvider,
        appPreferencesProvider,
        analyticsPreferencesProvider,
        analyticsProvider,
        routerProvider,
        searchRepositoryProvider,
        buildInfoProvider,
        rateUsConditionsTrackerProvider);
  }
}
