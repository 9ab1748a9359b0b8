/*
 * Builds ProfilePresenter for Dagger. The constructor stores eighteen providers, and each get()
 * asks every one of them for a value and passes the results, in order, to a new presenter. Nothing
 * is cached here, so two get() calls give two presenters and two full rounds of provider lookups.
 * Any single-instance behaviour has to come from how the component wraps this factory.
 */
package com.calbelor.feature.profile.main;

import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.feature.profile.di.ProfileFeatureComponent;
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator;
import com.calbelor.sdk.SearchRepository;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProfilePresenter. It holds one provider per constructor parameter, in the
 * constructor's order, and resolves them only when get() is called.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * The version name and code arrive as a plain String and Integer; this factory only forwards
   * whatever those providers return.
   */
  public final Provider<String> appVersionProvider;

  public final Provider<Integer> appVersionCodeProvider;

  /**
   * The presenter receives the ProfileFeatureComponent instance this provider returns, read once
   * per get() like every other argument.
   */
  public final Provider<ProfileFeatureComponent> featureComponentProvider;

  public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public final Provider<AuthFeatureAvailability> authFeatureAvailabilityProvider;

  public final Provider<AuthProcessor> authProcessorProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider;

  public final Provider<FeedbackEmailComposer> emailComposerProvider;

  /**
   * Two providers share the ProfileFeatureExternalNavigator type, and only their positions tell
   * them apart. Swapping them in the constructor or in get() would still compile but would feed
   * the presenter's two navigator parameters from the wrong sources.
   */
  public final Provider<ProfileFeatureExternalNavigator> externalNavigatorProvider;

  /**
   * Goes to the eleventh constructor argument, right after externalNavigatorProvider.
   */
  public final Provider<ProfileFeatureExternalNavigator> profileExternalNavigatorProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public final Provider<AppRouter> routerProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<StringProvider> stringProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get(). A null
   * provider therefore shows up only then, as a NullPointerException.
   */
  public ProfilePresenter_Factory(Provider<String> appVersionProvider,
      Provider<Integer> appVersionCodeProvider,
      Provider<ProfileFeatureComponent> featureComponentProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<AuthFeatureAvailability> authFeatureAvailabilityProvider,
      Provider<AuthProcessor> authProcessorProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider,
      Provider<FeedbackEmailComposer> emailComposerProvider,
      Provider<ProfileFeatureExternalNavigator> externalNavigatorProvider,
      Provider<ProfileFeatureExternalNavigator> profileExternalNavigatorProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider,
      Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppRouter> routerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.appVersionProvider = appVersionProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
    this.featureComponentProvider = featureComponentProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.authFeatureAvailabilityProvider = authFeatureAvailabilityProvider;
    this.authProcessorProvider = authProcessorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.developerFeatureAvailabilityProvider = developerFeatureAvailabilityProvider;
    this.emailComposerProvider = emailComposerProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.profileExternalNavigatorProvider = profileExternalNavigatorProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.routerProvider = routerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Each call returns a new presenter.
   */
  @Override
  public ProfilePresenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from app
    // version to string provider. A provider that throws stops the rest, and no presenter is made.
    // For example, if searchRepositoryProvider throws, the fifteen lookups before it have already
    // run.
    return new ProfilePresenter(appVersionProvider.get(),
        appVersionCodeProvider.get(),
        featureComponentProvider.get(),
        analyticsPreferencesProvider.get(),
        authFeatureAvailabilityProvider.get(),
        authProcessorProvider.get(),
        buildInfoProvider.get(),
        developerFeatureAvailabilityProvider.get(),
        emailComposerProvider.get(),
        externalNavigatorProvider.get(),
        profileExternalNavigatorProvider.get(),
        profilePreferencesProvider.get(),
        rateUsConditionsTrackerProvider.get(),
        remoteConfigRepositoryProvider.get(),
        routerProvider.get(),
        searchRepositoryProvider.get(),
        rxSchedulersProvider.get(),
        stringProviderProvider.get());
  }
}
