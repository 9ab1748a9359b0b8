/*
 * Wires the base analytics object graph: the constructor builds one Provider per binding from a
 * BaseAnalyticsModule, a BaseAnalyticsDependencies source and a ready AppsFlyer, handing each
 * provider the providers it depends on. Module-backed bindings are wrapped in DoubleCheck, so each
 * yields one cached instance per component, while the application, token and buildInfo adapters
 * call through to the dependencies on every get. The accessor methods only delegate to these
 * fields, and the constructor's order matters because a provider must be assigned before another
 * one captures it.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.appsflyer.AppsFlyer;
import cyvatix.common.statistics.propertytracker.PropertyTracker;

import com.amplitude.api.AmplitudeClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestLocalConfig;
import ru.cyvatix.abtests.AbTestRepository;

public final class DaggerBaseAnalyticsComponent implements BaseAnalyticsComponent {
    /**
     * Held directly, not through a Provider, so appsFlyer() returns exactly the instance given to
     * the constructor.
     */
    public final AppsFlyer bindAppsFlyer;
    public Provider<AnalyticsPreferences> provideAnalyticsPreferencesProvider;
    public Provider<AbTestLocalConfig> provideAbTestLocalConfigProvider;
    public Provider<AbTestRepository> provideFirebaseAbTestRepositoryProvider;
    public Provider<FirebaseTracker> provideDeprecatedFirebaseTrackerProvider;
    public Provider<AbTestRepository> provideFlagrAbTestRepositoryProvider;
    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    public Provider<StatisticsTracker> provideStatisticsTrackerProvider;
    public Provider<PropertyTracker> providePropertyTrackerProvider;
    /**
     * The application, token and buildInfo providers are plain adapters with no caching, so every
     * get asks BaseAnalyticsDependencies again.
     */
    public Provider<Application> applicationProvider;
    public Provider<String> tokenProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<AmplitudeClient> provideAmplitudeClientProvider;
    public Provider<AmplitudeTracker> provideAmplitudeTrackerProvider;

    /**
     * Adapts BaseAnalyticsDependencies.token() to a Provider for the Firebase analytics and
     * Firebase tracker factories; a null token throws when one of them resolves it, not when the
     * component is built.
     */
    public static class com_calbelor_analytics_di_BaseAnalyticsDependencies_token implements Provider {
        public final BaseAnalyticsDependencies baseAnalyticsDependencies;

        public com_calbelor_analytics_di_BaseAnalyticsDependencies_token(BaseAnalyticsDependencies baseAnalyticsDependencies) {
            this.baseAnalyticsDependencies = baseAnalyticsDependencies;
        }

        public Object get() {
            String token = baseAnalyticsDependencies.token();
            Objects.requireNonNull(token, "Cannot return null from a non-@Nullable component method");
            return token;
        }
    }

    /**
     * Adapts buildInfo() for the AbTestLocalConfig and Amplitude factories, with the same null
     * check on each call.
     */
    public static class com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo implements Provider {
        public final BaseAnalyticsDependencies baseAnalyticsDependencies;

        public com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo(BaseAnalyticsDependencies baseAnalyticsDependencies) {
            this.baseAnalyticsDependencies = baseAnalyticsDependencies;
        }

        public Object get() {
            BuildInfo buildInfo = this.baseAnalyticsDependencies.buildInfo();
            Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
            return buildInfo;
        }
    }

    /**
     * Adapts application(), which feeds the Firebase analytics, AbTestLocalConfig, preferences and
     * Amplitude factories.
     */
    public static class com_calbelor_analytics_di_BaseAnalyticsDependencies_application implements Provider {
        public final BaseAnalyticsDependencies baseAnalyticsDependencies;

        public com_calbelor_analytics_di_BaseAnalyticsDependencies_application(BaseAnalyticsDependencies baseAnalyticsDependencies) {
            this.baseAnalyticsDependencies = baseAnalyticsDependencies;
        }

        public Object get() {
            Application application = this.baseAnalyticsDependencies.application();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public FirebaseTracker firebaseTracker() {
        // Backed by DoubleCheck, so repeated calls return the same FirebaseTracker.
        return this.provideDeprecatedFirebaseTrackerProvider.get();
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public AppsFlyer appsFlyer() {
        return this.bindAppsFlyer;
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public StatisticsTracker statisticsTracker() {
        // Returns the module's own tracker, cached after the first null check.
        return this.provideStatisticsTrackerProvider.get();
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public AbTestRepository flagrAbTestRepository() {
        // Gives the module's repository, or one shared stub when the module has none.
        return this.provideFlagrAbTestRepositoryProvider.get();
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public AnalyticsPreferences analyticsPreferences() {
        return this.provideAnalyticsPreferencesProvider.get();
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public PropertyTracker propertyTracker() {
        return this.providePropertyTrackerProvider.get();
    }

    @Override // com.calbelor.analytics.di.BaseAnalyticsComponent
    public AmplitudeTracker amplitudeTracker() {
        return this.provideAmplitudeTrackerProvider.get();
    }

    /**
     * Nothing here calls get on a provider, because DoubleCheck.provider only wraps; a null from
     * the module or the dependencies surfaces on first use, not here. The order follows the
     * dependencies: the statistics tracker comes first because the property tracker and Firebase
     * A/B repository capture it.
     */
    public DaggerBaseAnalyticsComponent(BaseAnalyticsModule baseAnalyticsModule, BaseAnalyticsDependencies baseAnalyticsDependencies, AppsFlyer appsFlyer) {
        this.bindAppsFlyer = appsFlyer;
        Provider baseAnalyticsModule_ProvideStatisticsTrackerFactory = new BaseAnalyticsModule_ProvideStatisticsTrackerFactory(baseAnalyticsModule);
        // The instanceof test stops an already memoizing provider from being wrapped twice; this
        // factory class is not a DoubleCheck, so here it is always wrapped.
        Provider doubleCheckProvider = baseAnalyticsModule_ProvideStatisticsTrackerFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideStatisticsTrackerFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideStatisticsTrackerFactory);
        this.provideStatisticsTrackerProvider = doubleCheckProvider;
        // The property tracker receives the cached tracker provider, so it and statisticsTracker()
        // share one StatisticsTracker.
        Provider baseAnalyticsModule_ProvidePropertyTrackerFactory = new BaseAnalyticsModule_ProvidePropertyTrackerFactory(baseAnalyticsModule, doubleCheckProvider);
        Provider doubleCheckProvider2 = baseAnalyticsModule_ProvidePropertyTrackerFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvidePropertyTrackerFactory : DoubleCheck.provider(baseAnalyticsModule_ProvidePropertyTrackerFactory);
        this.providePropertyTrackerProvider = doubleCheckProvider2;
        // These two adapters are kept as locals as well as fields because the next factories take
        // them directly.
        com_calbelor_analytics_di_BaseAnalyticsDependencies_application applicationFactory = new com_calbelor_analytics_di_BaseAnalyticsDependencies_application(baseAnalyticsDependencies);
        this.applicationProvider = applicationFactory;
        com_calbelor_analytics_di_BaseAnalyticsDependencies_token tokenFactory = new com_calbelor_analytics_di_BaseAnalyticsDependencies_token(baseAnalyticsDependencies);
        this.tokenProvider = tokenFactory;
        // FirebaseAnalytics is built from the application and token, and cached so the deprecated
        // tracker gets the same instance.
        Provider baseAnalyticsModule_ProvideFirebaseAnalyticsFactory = new BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(baseAnalyticsModule, applicationFactory, tokenFactory);
        Provider doubleCheckProvider3 = baseAnalyticsModule_ProvideFirebaseAnalyticsFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideFirebaseAnalyticsFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideFirebaseAnalyticsFactory);
        this.provideFirebaseAnalyticsProvider = doubleCheckProvider3;
        // this.tokenProvider is the same object as tokenFactory, so both Firebase bindings read
        // the token through one uncached adapter.
        Provider baseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory = new BaseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory(baseAnalyticsModule, doubleCheckProvider3, this.tokenProvider);
        Provider doubleCheckProvider4 = baseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory);
        this.provideDeprecatedFirebaseTrackerProvider = doubleCheckProvider4;
        com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo buildInfoFactory = new com_calbelor_analytics_di_BaseAnalyticsDependencies_buildInfo(baseAnalyticsDependencies);
        this.buildInfoProvider = buildInfoFactory;
        // Reading this.applicationProvider relies on its assignment above; moving this step before
        // it would capture null.
        Provider baseAnalyticsModule_ProvideAbTestLocalConfigFactory = new BaseAnalyticsModule_ProvideAbTestLocalConfigFactory(baseAnalyticsModule, this.applicationProvider, buildInfoFactory);
        Provider doubleCheckProvider5 = baseAnalyticsModule_ProvideAbTestLocalConfigFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideAbTestLocalConfigFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideAbTestLocalConfigFactory);
        this.provideAbTestLocalConfigProvider = doubleCheckProvider5;
        // The Firebase A/B repository combines the cached local config with the cached statistics
        // tracker.
        Provider baseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory = new BaseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory(baseAnalyticsModule, doubleCheckProvider5, this.provideStatisticsTrackerProvider);
        Provider doubleCheckProvider6 = baseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory);
        this.provideFirebaseAbTestRepositoryProvider = doubleCheckProvider6;
        // It takes no providers because it only reads the module field.
        Provider baseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory = new BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(baseAnalyticsModule);
        this.provideFlagrAbTestRepositoryProvider = baseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory);
        // Cached, so analyticsPreferences() and the Amplitude tracker share one
        // AnalyticsPreferences.
        Provider baseAnalyticsModule_ProvideAnalyticsPreferencesFactory = new BaseAnalyticsModule_ProvideAnalyticsPreferencesFactory(baseAnalyticsModule, this.applicationProvider);
        this.provideAnalyticsPreferencesProvider = baseAnalyticsModule_ProvideAnalyticsPreferencesFactory instanceof DoubleCheck ? baseAnalyticsModule_ProvideAnalyticsPreferencesFactory : DoubleCheck.provider(baseAnalyticsModule_ProvideAnalyticsPreferencesFactory);
        // The Amplitude tracker shares the one client and the one AnalyticsPreferences.
        this.provideAmplitudeClientProvider = DoubleCheck.provider(BaseAnalyticsModule_ProvideAmplitudeClientFactory.create(baseAnalyticsModule, this.applicationProvider, this.buildInfoProvider));
        // The tracker takes application and build info directly as well as through the cached
        // client.
        this.provideAmplitudeTrackerProvider = DoubleCheck.provider(BaseAnalyticsModule_ProvideAmplitudeTrackerFactory.create(baseAnalyticsModule, this.applicationProvider, this.buildInfoProvider, this.provideAmplitudeClientProvider, this.provideAnalyticsPreferencesProvider));
    }
}
