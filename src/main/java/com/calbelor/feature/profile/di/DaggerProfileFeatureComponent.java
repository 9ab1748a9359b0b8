/*
 * Wires the profile feature's objects with Dagger from one ProfileFeatureDependencies instance
 * that the caller supplies. The constructor runs initialize, which wraps each needed dependency
 * method in a small Provider adapter and then builds cached providers for the profile presenter
 * and profile analytics from those adapters. The component hands out the profile presenter and
 * creates child components for the account info, currency and about-us screens. These inner
 * classes read the outer component's dependencies and provider fields, so they only work once
 * construction has finished. Most dependency values are checked for null when read, and a null
 * ends in a NullPointerException with a fixed message.
 */
package com.calbelor.feature.profile.di;

import android.app.Application;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.api.account.AccountApi;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.feature.profile.aboutus.AboutUsComponent;
import com.calbelor.feature.profile.aboutus.AboutUsPresenter;
import com.calbelor.feature.profile.account.AccountInfoComponent;
import com.calbelor.feature.profile.account.AccountInfoPresenter;
import com.calbelor.feature.profile.analytics.ProfileAnalytics;
import com.calbelor.feature.profile.analytics.ProfileAnalytics_Factory;
import com.calbelor.feature.profile.currency.CurrencyComponent;
import com.calbelor.feature.profile.currency.CurrencyPresenter;
import com.calbelor.feature.profile.currency.CurrencyPresenter_Factory;
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator;
import com.calbelor.feature.profile.main.ProfilePresenter;
import com.calbelor.feature.profile.main.ProfilePresenter_Factory;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider graph per instance, so objects cached by DoubleCheck are shared within a
 * component but never across two components.
 */
public final class DaggerProfileFeatureComponent implements ProfileFeatureComponent {

  /**
   * The caller's source of every outside object, kept for the component's lifetime. The adapters
   * read it, and so do the account-info and about-us child components, directly.
   */
  public final ProfileFeatureDependencies profileFeatureDependencies;

  /**
   * The provider fields below are assigned once in initialize and only read afterwards. A factory
   * built in initialize captures each reference it is given at that moment, so a field assigned
   * after that factory would reach it as null.
   */
  public Provider<String> appVersionProvider;
  public Provider<Integer> appVersionCodeProvider;
  public Provider<ProfileFeatureComponent> profileFeatureComponentProvider;
  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;
  public Provider<AuthFeatureAvailability> authAvailabilityProvider;
  public Provider<AuthProcessor> authProcessorProvider;
  public Provider<BuildInfo> buildInfoProvider;
  public Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider;
  public Provider<FeedbackEmailComposer> feedbackEmailComposerProvider;
  public Provider<ProfileFeatureExternalNavigator> externalNavigatorProvider;
  public Provider<ProfilePreferences> profilePreferencesProvider;
  public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;
  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;
  public Provider<AppRouter> appRouterProvider;
  public Provider<SearchRepository> searchRepositoryProvider;
  public Provider<RxSchedulers> rxSchedulersProvider;
  public Provider<StringProvider> stringProvider;
  public Provider<ProfilePresenter> profilePresenterProvider;
  public Provider<StatisticsTracker> statisticsTrackerProvider;
  public Provider<ProfileAnalytics> profileAnalyticsProvider;
  public Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * The dependencies must be stored before initialize runs, because every adapter created there
   * copies this field. Swapping the two lines would hand each adapter a null reference.
   */
  public DaggerProfileFeatureComponent(ProfileFeatureDependencies profileFeatureDependencies) {
    this.profileFeatureDependencies = profileFeatureDependencies;
    initialize();
  }

  /**
   * Entry point for callers. The returned factory holds no state, so any instance behaves the
   * same.
   */
  public static ProfileFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileFeatureComponent.Factory {
    @Override
    public ProfileFeatureComponent create(ProfileFeatureDependencies dependencies) {
      // Fails fast on null dependencies, before any provider is built, rather than later on the
      // first get of some adapter.
      Objects.requireNonNull(dependencies);
      return new DaggerProfileFeatureComponent(dependencies);
    }
  }

  /**
   * Builds the provider graph in dependency order. Each plain adapter asks the dependencies again
   * on every get, while the DoubleCheck wrappers lock and keep their first result for this
   * component's life. Each factory must come after every provider it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.appVersionProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion(profileFeatureDependencies);
    this.appVersionCodeProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode(profileFeatureDependencies);
    // Exposes this component itself as a provider so that it can be passed into the profile
    // presenter. InstanceFactory only stores the reference and rejects null, which is why this can
    // be done before the constructor returns.
    this.profileFeatureComponentProvider =
        InstanceFactory.create((ProfileFeatureComponent) this);
    this.analyticsPreferencesProvider =
        new com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences(profileFeatureDependencies);
    this.authAvailabilityProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_authAvailability(profileFeatureDependencies);
    this.authProcessorProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor(profileFeatureDependencies);
    this.buildInfoProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo(profileFeatureDependencies);
    this.developerFeatureAvailabilityProvider =
        new com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability(profileFeatureDependencies);
    this.feedbackEmailComposerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer(profileFeatureDependencies);
    this.externalNavigatorProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator(profileFeatureDependencies);
    this.profilePreferencesProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences(profileFeatureDependencies);
    this.rateUsConditionsTrackerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker(profileFeatureDependencies);
    this.remoteConfigRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository(profileFeatureDependencies);
    this.appRouterProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter(profileFeatureDependencies);
    this.searchRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository(profileFeatureDependencies);
    this.rxSchedulersProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers(profileFeatureDependencies);
    this.stringProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider(profileFeatureDependencies);
    // The presenter is built on the first get and then cached, so every profilePresenter call on
    // this component returns the same instance. The providers are passed by position, so their
    // order must match the factory's parameters.
    this.profilePresenterProvider =
        DoubleCheck.provider(new ProfilePresenter_Factory(appVersionProvider, appVersionCodeProvider, profileFeatureComponentProvider, analyticsPreferencesProvider, authAvailabilityProvider, authProcessorProvider, buildInfoProvider, developerFeatureAvailabilityProvider, feedbackEmailComposerProvider, externalNavigatorProvider, externalNavigatorProvider, profilePreferencesProvider, rateUsConditionsTrackerProvider,remoteConfigRepositoryProvider, appRouterProvider, searchRepositoryProvider, rxSchedulersProvider, stringProvider));
    // Assigned just before the analytics factory that captures it. Nothing else here reads it.
    this.statisticsTrackerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker(profileFeatureDependencies);
    // One ProfileAnalytics per component, shared by every account-info presenter built from it.
    this.profileAnalyticsProvider =
        DoubleCheck.provider(new ProfileAnalytics_Factory(statisticsTrackerProvider));
    // Can come last because only CurrencyComponentImpl reads it, and that happens only after
    // initialize has returned.
    this.currencyRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository(profileFeatureDependencies);
  }

  @Override
  public AccountInfoComponent accountInfoComponent() {
    // A fresh child on each call. It keeps no state and reads the outer dependencies only when
    // presenter is called.
    return new AccountInfoComponentImpl();
  }

  @Override
  public CurrencyComponent currencyComponent() {
    // Each call builds a new child, and with it a new cached currency presenter. Two calls
    // therefore yield two distinct presenters, while repeated presenter calls on one child return
    // the same one.
    return new CurrencyComponentImpl();
  }

  @Override
  public AboutUsComponent aboutUsComponent() {
    // A fresh, stateless child per call, like the account-info one.
    return new AboutUsComponentImpl();
  }

  @Override
  public ProfilePresenter profilePresenter() {
    // The first call builds the presenter through its factory, and later calls return that cached
    // instance.
    return profilePresenterProvider.get();
  }

  /**
   * Reads its dependencies straight from the outer ProfileFeatureDependencies rather than through
   * the provider fields, so each presenter call fetches every value again.
   */
  public final class AccountInfoComponentImpl implements AccountInfoComponent {

    public AccountInfoComponentImpl() {}

    @Override
    public AccountInfoPresenter presenter() {
      // Builds a new AccountInfoPresenter on every call. Arguments are evaluated left to right, so
      // the first null dependency throws and the methods after it are never called. For example,
      // if application() returns null, accountApi and authProcessor have already been read, while
      // appRouter onward are not. Only the last argument, the shared ProfileAnalytics, comes from
      // a cached provider.
      return new AccountInfoPresenter(Objects.requireNonNull(profileFeatureDependencies.accountApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.authProcessor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.application(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method"), profileAnalyticsProvider.get());
    }
  }

  /**
   * Child component for the currency screen. Its one provider caches the presenter for this child
   * only.
   */
  public final class CurrencyComponentImpl implements CurrencyComponent {
    public Provider<CurrencyPresenter> currencyPresenterProvider;

    public CurrencyComponentImpl() {
      // Reads the outer provider fields here, when initialize has already assigned all of them,
      // including currencyRepositoryProvider, which is set last there.
      this.currencyPresenterProvider = DoubleCheck.provider(new CurrencyPresenter_Factory(appRouterProvider, rxSchedulersProvider, profilePreferencesProvider, currencyRepositoryProvider));
    }

    @Override
    public CurrencyPresenter presenter() {
      // Returns the same CurrencyPresenter for every call on this child.
      return currencyPresenterProvider.get();
    }
  }

  public final class AboutUsComponentImpl implements AboutUsComponent {

    public AboutUsComponentImpl() {}

    @Override
    public AboutUsPresenter presenter() {
      // Builds a new presenter on each call, needing only the app router. The router is read
      // directly from the dependencies and checked for null.
      return new AboutUsPresenter(Objects.requireNonNull(profileFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Turns the dependencies' appVersion method into a Provider for the profile presenter factory.
   * It caches nothing, so each get calls appVersion again.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion implements Provider<String> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public String get() {
      // A null from the dependency becomes a NullPointerException here rather than a null passed
      // on to the presenter.
      return Objects.requireNonNull(profileFeatureDependencies.appVersion(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Version-code adapter for the profile presenter. Its get passes the value on as returned,
   * without the null check the other adapters apply.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode implements Provider<Integer> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Integer get() {
      return profileFeatureDependencies.appVersionCode();
    }
  }

  /**
   * Analytics-preferences adapter. Only the profile presenter factory uses it.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AnalyticsPreferences get() {
      return Objects.requireNonNull(profileFeatureDependencies.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Auth-availability adapter that feeds only the profile presenter.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_authAvailability implements Provider<AuthFeatureAvailability> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_authAvailability(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthFeatureAvailability get() {
      return Objects.requireNonNull(profileFeatureDependencies.authAvailability(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Auth-processor adapter for the profile presenter. The account-info presenter calls
   * authProcessor directly, so changing this adapter does not affect it.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor implements Provider<AuthProcessor> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthProcessor get() {
      return Objects.requireNonNull(profileFeatureDependencies.authProcessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Build-info adapter for the profile presenter. Account info reads buildInfo directly instead.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(profileFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Developer-feature-availability adapter, read only by the profile presenter factory.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability implements Provider<DeveloperFeatureAvailability> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public DeveloperFeatureAvailability get() {
      return Objects.requireNonNull(profileFeatureDependencies.developerFeatureAvailability(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feedback-email-composer adapter for the profile presenter. Account info bypasses it and calls
   * the dependency method itself.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer implements Provider<FeedbackEmailComposer> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FeedbackEmailComposer get() {
      return Objects.requireNonNull(profileFeatureDependencies.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Navigator adapter used by the profile presenter. Account info calls externalNavigator
   * directly.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator implements Provider<ProfileFeatureExternalNavigator> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfileFeatureExternalNavigator get() {
      return Objects.requireNonNull(profileFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the profile presenter and every currency presenter. Each get asks the dependencies
   * again, so whether they all see one object depends on what the dependencies return.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(profileFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Rate-us tracker adapter, read only by the profile presenter factory.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker implements Provider<RateUsConditionsTracker> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public RateUsConditionsTracker get() {
      return Objects.requireNonNull(profileFeatureDependencies.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Remote-config adapter, read only by the profile presenter factory.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Router adapter used by the profile and currency presenters. The account-info and about-us
   * presenters read appRouter directly and do not go through it.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(profileFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Search-repository adapter, read only by the profile presenter factory.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Schedulers adapter, shared by the profile presenter and each currency presenter.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(profileFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * String-provider adapter for the profile presenter. Account info calls stringProvider directly.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(profileFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the ProfileAnalytics factory, whose result is cached per component.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(profileFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the currency presenter factory, which each currency child builds once for itself.
   */
  public static class com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository implements Provider<CurrencyRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CurrencyRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.currencyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
