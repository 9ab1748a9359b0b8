/*
 * Wires together the app analytics objects. The constructor turns the module and the dependencies
 * object into a chain of providers, and the three accessor methods return the resulting
 * AppAnalytics, AppAnalyticsData and AppAnalyticsInteractor. Values the host supplies are read
 * through small nested provider classes, which call the matching AppAnalyticsDependencies method
 * on each get(). The three objects built here are wrapped with Dagger's DoubleCheck, so each is
 * created once per component, on first request, and then reused. Building the providers calls
 * nothing on the module factories' targets or the dependencies; work starts only when an accessor
 * is called.
 */
package com.calbelor.analytics.app.di;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.propertytracker.PropertyTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.app.AppAnalyticsInteractor_Factory;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each field holds one node of the provider graph and is assigned exactly once, in the
 * constructor.
 */
public final class DaggerAppAnalyticsComponent implements AppAnalyticsComponent {
  /**
   * Cached through DoubleCheck, so the one data object it creates is shared by AppAnalytics, the
   * interactor and the appAnalyticsData() accessor.
   */
  public Provider<AppAnalyticsData> provideAppAnalyticsDataProvider;

  /**
   * Not cached: each get() asks AppAnalyticsDependencies again, so the value may differ between
   * calls if the dependencies object returns different ones.
   */
  public Provider<Application> applicationProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<PropertyTracker> propertyTrackerProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  /**
   * Cached; its factory takes the application, build info, shared data and both trackers.
   */
  public Provider<AppAnalytics> provideAppAnalyticsProvider;

  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<DynamicLinks> dynamicLinksProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Its nested provider returns the dependency value with no null check, unlike the other
   * dependency-backed providers.
   */
  public Provider<Integer> appVersionCodeProvider;

  /**
   * appVersionName, host and token are all Provider<String>, so only the field and its argument
   * position tell them apart.
   */
  public Provider<String> appVersionNameProvider;

  public Provider<String> hostProvider;

  public Provider<HlRemoteConfigRepository> hlRemoteConfigRepositoryProvider;

  public Provider<String> tokenProvider;

  /**
   * Cached, and built on top of the cached AppAnalytics provider, so requesting the interactor
   * first can also create AppAnalytics.
   */
  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public DaggerAppAnalyticsComponent(AppAnalyticsModule appAnalyticsModuleParam,
      AppAnalyticsDependencies appAnalyticsDependenciesParam) {
    // Order matters: each field must be assigned before it is passed to a factory, because an
    // unassigned field is still null in Java and the factory would keep that null. The data
    // provider comes first since both later factories use it.
    this.provideAppAnalyticsDataProvider = DoubleCheck.provider(new AppAnalyticsModule_ProvideAppAnalyticsDataFactory(appAnalyticsModuleParam));
    // These adapter constructors only store the dependencies reference; no dependency method runs
    // until get().
    this.applicationProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_application(appAnalyticsDependenciesParam);
    this.buildInfoProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo(appAnalyticsDependenciesParam);
    this.propertyTrackerProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker(appAnalyticsDependenciesParam);
    this.statisticsTrackerProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker(appAnalyticsDependenciesParam);
    // Arguments must follow the factory constructor's parameter order. Passing the cached data
    // provider means AppAnalytics sees the same data instance as everyone else.
    this.provideAppAnalyticsProvider = DoubleCheck.provider(new AppAnalyticsModule_ProvideAppAnalyticsFactory(appAnalyticsModuleParam, applicationProvider, buildInfoProvider, provideAppAnalyticsDataProvider, propertyTrackerProvider, statisticsTrackerProvider));
    this.analyticsPreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences(appAnalyticsDependenciesParam);
    this.appPreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences(appAnalyticsDependenciesParam);
    this.dynamicLinksProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks(appAnalyticsDependenciesParam);
    this.profilePreferencesProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences(appAnalyticsDependenciesParam);
    this.appVersionCodeProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode(appAnalyticsDependenciesParam);
    this.appVersionNameProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionName(appAnalyticsDependenciesParam);
    this.hostProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_host(appAnalyticsDependenciesParam);
    this.hlRemoteConfigRepositoryProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_hlRemoteConfigRepository(appAnalyticsDependenciesParam);
    this.tokenProvider = new com_calbelor_analytics_app_di_AppAnalyticsDependencies_token(appAnalyticsDependenciesParam);
    // The three String providers go in as version name, host, then token. Swapping two would still
    // compile and quietly feed wrong values. AppAnalytics and data come from the cached providers,
    // so the interactor shares the instances the accessors return.
    this.appAnalyticsInteractorProvider = DoubleCheck.provider(new AppAnalyticsInteractor_Factory(provideAppAnalyticsProvider, provideAppAnalyticsDataProvider, analyticsPreferencesProvider, applicationProvider, appPreferencesProvider, buildInfoProvider, dynamicLinksProvider, profilePreferencesProvider, appVersionCodeProvider, appVersionNameProvider, hostProvider, hlRemoteConfigRepositoryProvider, tokenProvider));
  }

  @Override
  public AppAnalytics appAnalytics() {
    // The first call creates AppAnalytics, and the data object too if it is not made yet; later
    // calls return the cached instance.
    return provideAppAnalyticsProvider.get();
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    // Returns the same instance that was injected into AppAnalytics and the interactor.
    return provideAppAnalyticsDataProvider.get();
  }

  @Override
  public AppAnalyticsInteractor appAnalyticsInteractor() {
    // The first call builds the interactor through its factory; later calls return that same
    // object.
    return appAnalyticsInteractorProvider.get();
  }

  /**
   * Adapts AppAnalyticsDependencies.application() to a Provider with no caching of its own.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_application implements Provider<Application> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_application(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public Application get() {
      Application instance = appAnalyticsDependencies.application();
      // A null from the dependencies object fails here with NullPointerException, so null never
      // reaches a factory.
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for buildInfo(); the result is fetched again on every get().
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo implements Provider<BuildInfo> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_buildInfo(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public BuildInfo get() {
      // Called on each get(), so BuildInfo is shared only if the dependencies object itself
      // returns the same instance.
      BuildInfo instance = appAnalyticsDependencies.buildInfo();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for propertyTracker(), used only by the AppAnalytics factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker implements Provider<PropertyTracker> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_propertyTracker(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public PropertyTracker get() {
      // A null tracker throws NullPointerException at this point, when AppAnalytics is first
      // built.
      PropertyTracker instance = appAnalyticsDependencies.propertyTracker();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for statisticsTracker(), used only by the AppAnalytics factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_statisticsTracker(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public StatisticsTracker get() {
      StatisticsTracker instance = appAnalyticsDependencies.statisticsTracker();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for analyticsPreferences(), used only by the interactor factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_analyticsPreferences(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public AnalyticsPreferences get() {
      // Null throws NullPointerException during the first interactor request.
      AnalyticsPreferences instance = appAnalyticsDependencies.analyticsPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for appPreferences(), read afresh on each get().
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences implements Provider<AppPreferences> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appPreferences(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public AppPreferences get() {
      AppPreferences instance = appAnalyticsDependencies.appPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for dynamicLinks(), used only by the interactor factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks implements Provider<DynamicLinks> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_dynamicLinks(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public DynamicLinks get() {
      DynamicLinks instance = appAnalyticsDependencies.dynamicLinks();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for profilePreferences(), used only by the interactor factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_profilePreferences(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public ProfilePreferences get() {
      ProfilePreferences instance = appAnalyticsDependencies.profilePreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for appVersionCode(), typed as Integer to fit Provider.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode implements Provider<Integer> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionCode(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public Integer get() {
      // Passes the dependency result straight through with no null check.
      return appAnalyticsDependencies.appVersionCode();
    }
  }

  /**
   * Adapter for appVersionName(), the first of the three String values handed to the interactor.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionName implements Provider<String> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_appVersionName(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public String get() {
      // A null name throws NullPointerException instead of being passed on.
      String instance = appAnalyticsDependencies.appVersionName();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for host(), the second String value handed to the interactor.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_host implements Provider<String> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_host(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public String get() {
      // Fetched again on each get(), with the same null rule as the other String adapters.
      String instance = appAnalyticsDependencies.host();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for hlRemoteConfigRepository(), used only by the interactor factory.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_hlRemoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_hlRemoteConfigRepository(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      // A null repository throws NullPointerException at the first interactor request.
      HlRemoteConfigRepository instance = appAnalyticsDependencies.hlRemoteConfigRepository();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Adapter for token(), the third String value handed to the interactor.
   */
  public static class com_calbelor_analytics_app_di_AppAnalyticsDependencies_token implements Provider<String> {
    public final AppAnalyticsDependencies appAnalyticsDependencies;

    public com_calbelor_analytics_app_di_AppAnalyticsDependencies_token(AppAnalyticsDependencies appAnalyticsDependencies) {
      this.appAnalyticsDependencies = appAnalyticsDependencies;
    }

    @Override
    public String get() {
      // Read on every get(), so a token the dependencies object changes is seen on the next call.
      // An empty string passes this check, and only null is rejected.
      String instance = appAnalyticsDependencies.token();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }
}
