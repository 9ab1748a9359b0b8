/*
 * Wires the application-wide object graph: the constructor stores three caller-supplied instances
 * and calls initialize, which builds one provider per binding from module factories and bound
 * objects. Most providers are wrapped in DoubleCheck, so nothing is created until an accessor
 * first asks for it, and later calls get the cached object. Providers are handed by value to the
 * factories that depend on them, so initialize must assign each dependency's provider before
 * building any factory that takes it. Accessors either call get on a provider or return a stored
 * instance directly.
 */
package com.calbelor.app.di;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.remoteconfig.RemoteConfig;

import com.calbelor.app.helper.AppLaunchTracker;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.app.preferences.AppPreferencesImpl;
import com.calbelor.app.preferences.AppPreferencesImpl_Factory;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage;
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.memoryleaks.MemoryLeaksTracker;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.permissions.PermissionsActivityDelegate;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the caller's Application in the Provider interface so factories can take it like any
   * other dependency; it is assigned once in initialize and read by the version, preferences,
   * storage, performance and resources factories.
   */
  public Provider<Application> bindApplicationProvider;

  public Provider<String> appVersionProvider;

  public Provider<Integer> appVersionCodeProvider;

  public Provider<AppLaunchTracker> provideAppLaunchTrackerProvider;

  public Provider<AppPreferencesImpl> appPreferencesImplProvider;

  public Provider<AppRouter> provideAppRouterProvider;

  public Provider<FeatureFlagsDefaultValueStorage> provideFeatureFlagsDefaultValueStorageProvider;

  public Provider<BuildInfo> bindBuildInfoProvider;

  public Provider<FeatureFlagsOverriddenValueStorage>
      provideFeatureFlagsOverriddenValueStorageProvider;

  public Provider<FeatureFlagsRepository> provideFeatureFlagsRepositoryProvider;

  public Provider<PermissionsActivityDelegate> providePermissionsDelegateProvider;

  public Provider<MrButler> provideMrButlerProvider;

  public Provider<PerformanceTracker> providePerformanceTrackerProvider;

  public Provider<RemoteConfig> bindRemoteConfigProvider;

  public Provider<HlRemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  public Provider<RemoteConfig> bindFlagrRemoteConfigProvider;

  public Provider<HlRemoteConfigRepository> provideFlagrRemoteConfigRepositoryProvider;

  public Provider<Resources> provideResProvider;

  public Provider<MemoryLeaksTracker> provideMemoryLeaksTrackerProvider;

  /**
   * Kept as plain fields because their accessors return them directly, with no provider in
   * between.
   */
  public final DynamicLinks bindDynamicLinks;

  public final BuildInfo bindBuildInfo;

  public final Application bindApplication;

  /**
   * Stores the instances the accessors return directly, then builds the providers; both
   * RemoteConfig arguments are only wrapped in providers and are not kept as fields.
   */
  public DaggerApplicationComponent(final AppModule appModuleParam,
      final Application bindApplication, final BuildInfo bindBuildInfo,
      final RemoteConfig bindRemoteConfig, final RemoteConfig bindFlagrRemoteConfig,
      final DynamicLinks bindDynamicLinks) {
    this.bindApplication = bindApplication;
    this.bindBuildInfo = bindBuildInfo;
    this.bindDynamicLinks = bindDynamicLinks;

    initialize(appModuleParam, bindApplication, bindBuildInfo, bindRemoteConfig,
        bindFlagrRemoteConfig);
  }

  // Every module factory is wrapped in a DoubleCheck so each binding is created only once.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppModule appModuleParam, final Application bindApplication,
      final BuildInfo bindBuildInfo, final RemoteConfig bindRemoteConfig,
      final RemoteConfig bindFlagrRemoteConfig) {
    // A null Application stops construction here with this message, before any provider that would
    // hold it exists; BuildInfo and both RemoteConfigs get the same check further down.
    Objects.requireNonNull(bindApplication, "instance cannot be null");
    bindApplicationProvider = InstanceFactory.create(bindApplication);
    Provider appVersionFactory =
        new AppModule_AppVersionFactory(appModuleParam, bindApplicationProvider);
    // The guard avoids wrapping a provider twice; once wrapped, the factory's get runs on the
    // first appVersion() call only and the same String is returned on every later call.
    appVersionProvider = !(appVersionFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(appVersionFactory) : appVersionFactory;
    Provider appVersionCodeFactory =
        new AppModule_AppVersionCodeFactory(appModuleParam, bindApplicationProvider);
    appVersionCodeProvider = !(appVersionCodeFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(appVersionCodeFactory) : appVersionCodeFactory;
    // The factory only null-checks the module, so the single AppLaunchTracker that
    // appLaunchTracker() returns comes from the DoubleCheck cache, not from module state.
    Provider appLaunchTrackerFactory = new AppModule_ProvideAppLaunchTrackerFactory(appModuleParam);
    provideAppLaunchTrackerProvider = !(appLaunchTrackerFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(appLaunchTrackerFactory) : appLaunchTrackerFactory;
    // AppPreferencesImpl_Factory builds a new instance on each get, so this wrapper is what makes
    // appPreferences() return one shared object.
    Provider appPreferencesFactory = new AppPreferencesImpl_Factory(bindApplicationProvider);
    appPreferencesImplProvider = !(appPreferencesFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(appPreferencesFactory) : appPreferencesFactory;
    // A router preset on the module is used as is; otherwise the first appRouter() call builds one
    // and the cache keeps it.
    Provider appRouterFactory = new AppModule_ProvideAppRouterFactory(appModuleParam);
    provideAppRouterProvider = !(appRouterFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(appRouterFactory) : appRouterFactory;
    Provider defaultValueStorageFactory =
        new AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(
            appModuleParam,
            bindApplicationProvider);
    this.provideFeatureFlagsDefaultValueStorageProvider =
        !(defaultValueStorageFactory instanceof DoubleCheck)
            ? DoubleCheck.provider(defaultValueStorageFactory) : defaultValueStorageFactory;
    // BuildInfo is bound only at this point, so factories needing it must come after; moving the
    // overridden-storage factory above this line would hand it a null provider.
    Objects.requireNonNull(bindBuildInfo, "instance cannot be null");
    bindBuildInfoProvider = InstanceFactory.create(bindBuildInfo);
    Provider overriddenValueStorageFactory =
        new AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory(
            appModuleParam,
            bindApplicationProvider,
            bindBuildInfoProvider);
    if (!(overriddenValueStorageFactory instanceof DoubleCheck)) {
      overriddenValueStorageFactory = DoubleCheck.provider(overriddenValueStorageFactory);
    }
    this.provideFeatureFlagsOverriddenValueStorageProvider = overriddenValueStorageFactory;
    // Takes both storage providers, so both must already be assigned; since it receives the
    // wrapped providers, any storage it pulls from them is the cached one.
    Provider featureFlagsRepositoryFactory =
        new AppModule_ProvideFeatureFlagsRepositoryFactory(
            appModuleParam,
            bindBuildInfoProvider,
            provideFeatureFlagsOverriddenValueStorageProvider,
            provideFeatureFlagsDefaultValueStorageProvider);
    this.provideFeatureFlagsRepositoryProvider =
        !(featureFlagsRepositoryFactory instanceof DoubleCheck)
            ? DoubleCheck.provider(featureFlagsRepositoryFactory) : featureFlagsRepositoryFactory;
    // Built before MrButler because the MrButler factory is handed this field;
    // permissionsDelegate() returns the same cached delegate.
    Provider permissionsDelegateFactory =
        new AppModule_ProvidePermissionsDelegateFactory(appModuleParam);
    if (!(permissionsDelegateFactory instanceof DoubleCheck)) {
      permissionsDelegateFactory = DoubleCheck.provider(permissionsDelegateFactory);
    }
    this.providePermissionsDelegateProvider = permissionsDelegateFactory;
    Provider mrButlerFactory =
        new AppModule_ProvideMrButlerFactory(
            appModuleParam,
            providePermissionsDelegateProvider);
    this.provideMrButlerProvider = !(mrButlerFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(mrButlerFactory) : mrButlerFactory;
    Provider performanceTrackerFactory =
        new AppModule_ProvidePerformanceTrackerFactory(
            appModuleParam,
            bindApplicationProvider);
    this.providePerformanceTrackerProvider = !(performanceTrackerFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(performanceTrackerFactory) : performanceTrackerFactory;
    // The main and flagr configs share the RemoteConfig type but get separate providers and
    // separate repository factories, so each repository accessor is backed by its own config.
    Objects.requireNonNull(bindRemoteConfig, "instance cannot be null");
    this.bindRemoteConfigProvider = InstanceFactory.create(bindRemoteConfig);
    Provider remoteConfigRepositoryFactory =
        new AppModule_ProvideRemoteConfigRepositoryFactory(
            appModuleParam,
            bindRemoteConfigProvider);
    this.provideRemoteConfigRepositoryProvider =
        !(remoteConfigRepositoryFactory instanceof DoubleCheck)
            ? DoubleCheck.provider(remoteConfigRepositoryFactory) : remoteConfigRepositoryFactory;
    Objects.requireNonNull(bindFlagrRemoteConfig, "instance cannot be null");
    this.bindFlagrRemoteConfigProvider = InstanceFactory.create(bindFlagrRemoteConfig);
    Provider flagrRemoteConfigRepositoryFactory =
        new AppModule_ProvideFlagrRemoteConfigRepositoryFactory(
            appModuleParam,
            bindFlagrRemoteConfigProvider);
    this.provideFlagrRemoteConfigRepositoryProvider =
        !(flagrRemoteConfigRepositoryFactory instanceof DoubleCheck)
            ? DoubleCheck.provider(flagrRemoteConfigRepositoryFactory)
            : flagrRemoteConfigRepositoryFactory;
    Provider resFactory =
        new AppModule_ProvideResFactory(
            appModuleParam,
            bindApplicationProvider);
    this.provideResProvider = !(resFactory instanceof DoubleCheck)
        ? DoubleCheck.provider(resFactory) : resFactory;
    // This factory comes from a static create call and is wrapped directly; memoryLeaksTracker()
    // still returns one cached instance.
    this.provideMemoryLeaksTrackerProvider =
        DoubleCheck.provider(AppModule_ProvideMemoryLeaksTrackerFactory.create(appModuleParam));
  }

  /**
   * Returns the cached AppPreferencesImpl, typed as the AppPreferences interface.
   */
  @Override
  public AppPreferences appPreferences() {
    return appPreferencesImplProvider.get();
  }

  @Override
  public AppRouter appRouter() {
    return provideAppRouterProvider.get();
  }

  @Override
  public String appVersion() {
    return appVersionProvider.get();
  }

  /**
   * Unboxes the cached Integer held by appVersionCodeProvider.
   */
  @Override
  public int appVersionCode() {
    return appVersionCodeProvider.get();
  }

  /**
   * Application, BuildInfo and DynamicLinks come straight from the constructor fields, with no
   * provider lookup.
   */
  @Override
  public Application application() {
    return bindApplication;
  }

  @Override
  public BuildInfo buildInfo() {
    return bindBuildInfo;
  }

  @Override
  public DynamicLinks dynamicLinks() {
    return bindDynamicLinks;
  }

  /**
   * The first call runs the repository factory once; every later call returns that same
   * repository.
   */
  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    return provideFeatureFlagsRepositoryProvider.get();
  }

  /**
   * Backed by the flagr RemoteConfig given to the constructor, kept apart from
   * remoteConfigRepository().
   */
  @Override
  public HlRemoteConfigRepository flagrRemoteConfigRepository() {
    return provideFlagrRemoteConfigRepositoryProvider.get();
  }

  @Override
  public PermissionsActivityDelegate permissionsDelegate() {
    return providePermissionsDelegateProvider.get();
  }

  @Override
  public MemoryLeaksTracker memoryLeaksTracker() {
    return provideMemoryLeaksTrackerProvider.get();
  }

  @Override
  public AppLaunchTracker appLaunchTracker() {
    return provideAppLaunchTrackerProvider.get();
  }

  @Override
  public MrButler mrButler() {
    return provideMrButlerProvider.get();
  }

  @Override
  public PerformanceTracker performanceTracker() {
    return providePerformanceTrackerProvider.get();
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return provideRemoteConfigRepositoryProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResProvider.get();
  }
}
