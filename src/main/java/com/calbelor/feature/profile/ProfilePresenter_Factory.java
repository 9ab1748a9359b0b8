/*
 * Builds a ProfilePresenter on demand from sixteen Dagger providers, one per dependency. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get is called. get then asks every provider for a value and passes the values to the
 * ProfilePresenter constructor in that constructor's own parameter order. The navigator provider
 * is queried twice, so one source feeds two constructor parameters. Between calls the only shared
 * state is the stored providers.
 */
package com.calbelor.feature.profile;

import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.config.RemoteConfigRepository;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.feature.profile.di.ProfileFeatureComponent;
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator;
import com.calbelor.sdk.SearchRepository;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can hold this object wherever a
 * Provider<ProfilePresenter> is needed and call get each time it wants a presenter.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Version name as a String. With the Integer version code below, these are the only providers
   * here of plain value types rather than app classes.
   */
  public final Provider<String> appVersionProvider;

  public final Provider<Integer> appVersionCodeProvider;

  public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public final Provider<AuthProcessor> authProcessorProvider;

  public final Provider<AuthFeatureAvailability> authAvailabilityProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<FeedbackEmailComposer> emailComposerProvider;

  /**
   * One provider serves two ProfilePresenter parameters: get calls it for the eighth argument and
   * again for the thirteenth. Whether both receive the same instance depends on how the graph
   * scopes ProfileFeatureExternalNavigator.
   */
  public final Provider<ProfileFeatureExternalNavigator> externalNavigatorAndProfileExternalNavigatorProvider;

  /**
   * Supplies the feature's own component, which reaches the presenter like any other dependency.
   */
  public final Provider<ProfileFeatureComponent> featureComponentProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public final Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider;

  public final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public final Provider<AppRouter> routerProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<StringProvider> stringProvider;

  /**
   * Only stores the providers and invokes none of them, so the factory can exist before its
   * dependencies are ready. Keep this parameter order in step with create, which forwards to it
   * positionally.
   */
  public ProfilePresenter_Factory(Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AuthProcessor> authProcessorProvider,
      Provider<AuthFeatureAvailability> authAvailabilityProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<FeedbackEmailComposer> emailComposerProvider,
      Provider<ProfileFeatureExternalNavigator> externalNavigatorAndProfileExternalNavigatorProvider,
      Provider<ProfileFeatureComponent> featureComponentProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider,
      Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppRouter> routerProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.appVersionProvider = appVersionProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.authProcessorProvider = authProcessorProvider;
    this.authAvailabilityProvider = authAvailabilityProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.emailComposerProvider = emailComposerProvider;
    this.externalNavigatorAndProfileExternalNavigatorProvider = externalNavigatorAndProfileExternalNavigatorProvider;
    this.featureComponentProvider = featureComponentProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
    this.developerFeatureAvailabilityProvider = developerFeatureAvailabilityProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.routerProvider = routerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each call resolves all providers afresh and builds a new ProfilePresenter, so any sharing
    // comes from the providers' scopes. Arguments follow the presenter's parameter order, not
    // field order: remote config, router, search and strings come after the second navigator
    // value, which makes seventeen arguments from sixteen providers.
    return new ProfilePresenter(appVersionProvider.get(), appVersionCodeProvider.get(),
        analyticsPreferencesProvider.get(), authProcessorProvider.get(),
        authAvailabilityProvider.get(), buildInfoProvider.get(), emailComposerProvider.get(),
        externalNavigatorAndProfileExternalNavigatorProvider.get(),
        featureComponentProvider.get(), profilePreferencesProvider.get(),
        rateUsConditionsTrackerProvider.get(), developerFeatureAvailabilityProvider.get(),
        externalNavigatorAndProfileExternalNavigatorProvider.get(),
        remoteConfigRepositoryProvider.get(), routerProvider.get(), searchRepositoryProvider.get(),
        stringProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the sixteen providers by
   * position. Adding or reordering a dependency therefore means updating both signatures and this
   * forwarding call together.
   */
  public static ProfilePresenter_Factory create(Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AuthProcessor> authProcessorProvider,
      Provider<AuthFeatureAvailability> authAvailabilityProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<FeedbackEmailComposer> emailComposerProvider,
      Provider<ProfileFeatureExternalNavigator> externalNavigatorAndProfileExternalNavigatorProvider,
      Provider<ProfileFeatureComponent> featureComponentProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider,
      Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppRouter> routerProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    return new ProfilePresenter_Factory(appVersionProvider, appVersionCodeProvider, analyticsPreferencesProvider, authProcessorProvider, authAvailabilityProvider, buildInfoProvider, emailComposerProvider, externalNavigatorAndProfileExternalNavigatorProvider, featureComponentProvider, profilePreferencesProvider, rateUsConditionsTrackerProvider, developerFeatureAvailabilityProvider, remoteConfigRepositoryProvider, routerProvider, searchRepositoryProvider, stringProvider);
  }
}
