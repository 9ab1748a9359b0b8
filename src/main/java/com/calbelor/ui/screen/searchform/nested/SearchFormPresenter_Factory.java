/*
 * Builds a new SearchFormPresenter on each get() call by pulling one instance from each of ten
 * injected providers and passing them to the presenter's constructor in a fixed order. Only the
 * providers are held, not their values, so nothing is resolved until get() runs. Whether each
 * dependency is fresh or shared depends on how the provider that supplies it was built.
 */
package com.calbelor.ui.screen.searchform.nested;

import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

/**
 * Implements the raw javax.inject.Provider type, so get() is declared to return Object and callers
 * that receive it through that type must cast the result to SearchFormPresenter.
 */
public final class SearchFormPresenter_Factory implements Provider {
  /**
   * Each provider field is final and set once in the constructor; the factory holds no other
   * state.
   */
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<SearchFormDataInteractor> dataInteractorProvider;

  public final Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;

  public final Provider<LastKnownLocationProvider> locationProvider;

  public final Provider<MrButler> mrButlerProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<SearchFormRouter> routerProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public SearchFormPresenter_Factory(
      Provider<BuildInfo> buildInfoProvider,
      Provider<SearchFormDataInteractor> dataInteractorProvider,
      Provider<DestinationHistoryStorage> destinationHistoryStorageProvider,
      Provider<LastKnownLocationProvider> locationProvider,
      Provider<MrButler> mrButlerProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<SearchFormRouter> routerProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider) {
    // The constructor does no null checks, so a null provider goes unnoticed here and only throws
    // NullPointerException when get() first calls it.
    this.buildInfoProvider = buildInfoProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
    this.locationProvider = locationProvider;
    this.mrButlerProvider = mrButlerProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.routerProvider = routerProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appAnalyticsInteractorProvider = appAnalyticsInteractorProvider;
  }

  @Override
  public Object get() {
    // Every call invokes each provider once and creates a new presenter, with no caching.
    // Arguments are passed by position, so their order must match SearchFormPresenter's
    // constructor parameters, or a value reaches the wrong parameter.
    return new SearchFormPresenter(
        buildInfoProvider.get(),
        dataInteractorProvider.get(),
        destinationHistoryStorageProvider.get(),
        locationProvider.get(),
        mrButlerProvider.get(),
        profilePreferencesProvider.get(),
        routerProvider.get(),
        searchPreferencesProvider.get(),
        searchRepositoryProvider.get(),
        appAnalyticsInteractorProvider.get());
  }
}
