/*
 * Assembles the AppAnalytics object by feeding AnalyticsModule.provideAppAnalytics an Application,
 * BuildInfo, AppAnalyticsData, AnalyticsPreferences and four trackers, each taken from its own
 * provider. The constructor and create() store the module and eight providers without resolving
 * any. get() hands them to provideInstance, which calls every provider once and passes the values
 * to the proxy, which calls the module and refuses a null result. Provider order in every
 * signature matches the module method's parameter order, so adding or removing a dependency means
 * changing the fields, constructor, create, provideInstance and proxy together.
 */
package com.calbelor.dependencies;

import android.app.Application;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.AppsflyerTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.preferences.AnalyticsPreferences;
import com.calbelor.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppAnalyticsFactory implements Factory<AppAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppAnalyticsData> analyticsDataProvider;

  private final Provider<AnalyticsPreferences> preferencesProvider;

  /**
   * The four tracker providers are all resolved on every get(), so asking for AppAnalytics also
   * triggers the bindings of each tracker it is given.
   */
  private final Provider<AmplitudeTracker> amplitudeProvider;

  private final Provider<FirebaseTracker> firebaseProvider;

  private final Provider<FlurryTracker> flurryTrackerProvider;

  private final Provider<AppsflyerTracker> appsFlyerProvider;

  public AnalyticsModule_ProvideAppAnalyticsFactory(AnalyticsModule module,
      Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider, Provider<FlurryTracker> flurryTrackerProvider,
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
    // Nothing is cached between calls, so each get() runs the module method again with freshly
    // resolved arguments.
    return provideInstance(module, applicationProvider, buildInfoProvider, analyticsDataProvider, preferencesProvider, amplitudeProvider, firebaseProvider, flurryTrackerProvider, appsFlyerProvider);
  }

  public static AppAnalytics provideInstance(AnalyticsModule module,
      Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider, Provider<FlurryTracker> flurryTrackerProvider,
      Provider<AppsflyerTracker> appsFlyerProvider) {
    // Arguments are resolved left to right, so if, say, the firebase provider throws, the
    // application, build info, data, preferences and amplitude values have already been obtained
    // and the module is never called.
    return proxyProvideAppAnalytics(module, applicationProvider.get(), buildInfoProvider.get(), analyticsDataProvider.get(), preferencesProvider.get(), amplitudeProvider.get(), firebaseProvider.get(), flurryTrackerProvider.get(), appsFlyerProvider.get());
  }

  public static AnalyticsModule_ProvideAppAnalyticsFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppAnalyticsData> analyticsDataProvider,
      Provider<AnalyticsPreferences> preferencesProvider,
      Provider<AmplitudeTracker> amplitudeProvider,
      Provider<FirebaseTracker> firebaseProvider, Provider<FlurryTracker> flurryTrackerProvider,
      Provider<AppsflyerTracker> appsFlyerProvider) {
    return new AnalyticsModule_ProvideAppAnalyticsFactory(module, applicationProvider, buildInfoProvider, analyticsDataProvider, preferencesProvider, amplitudeProvider, firebaseProvider, flurryTrackerProvider, appsFlyerProvider);
  }

  public static AppAnalytics proxyProvideAppAnalytics(AnalyticsModule instance,
      Application application, BuildInfo buildInfo, AppAnalyticsData analyticsData,
      AnalyticsPreferences preferences, AmplitudeTracker amplitude, FirebaseTracker firebase,
      FlurryTracker flurry, AppsflyerTracker appsflyerTracker) {
    // The null check turns a null from the module into a NullPointerException with this message
    // instead of letting null reach injection sites.
    return Preconditions.checkNotNull(instance.provideAppAnalytics(application, buildInfo, analyticsData, preferences, amplitude, firebase, flurry, appsflyerTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
