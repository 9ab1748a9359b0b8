/*
 * Builds the core utility objects from a module and an external dependencies object, and exposes
 * each one through an accessor. The constructor creates every provider once in initialize. Two
 * adapter classes pull Resources and Application from the dependencies, and the module factories
 * build the distance formatter, schedulers, device info and resource providers on top of them.
 * Every provider except the two adapters is wrapped in DoubleCheck, so each object is created on
 * the first accessor call and the same instance is returned afterwards.
 */
package com.calbelor.utils.di;

import android.app.Application;
import android.content.res.Resources;

import com.calbelor.utils.AppForegroundStateProvider;
import com.calbelor.utils.AppForegroundStateProvider_Factory;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreUtilsComponent implements CoreUtilsComponent {
  public Provider<Resources> resourcesProvider;

  public Provider<DistanceFormatter> provideDistanceFormatterProvider;

  public Provider<RxSchedulers> provideRxSchedulersProvider;

  public Provider<Application> applicationProvider;

  public Provider<DeviceInfo> provideDeviceInfoProvider;

  public Provider<ColorProvider> provideColorProvider;

  public Provider<StringProvider> provideStringProvider;

  public Provider<ValueProvider> provideValueProvider;

  public Provider<AppForegroundStateProvider> appForegroundStateProvider;

  /**
   * Neither argument is stored in a field; each one lives on only inside the providers that
   * initialize creates.
   */
  public DaggerCoreUtilsComponent(CoreUtilsModule coreUtilsModuleParam,
      CoreUtilsDependencies coreUtilsDependenciesParam) {
    initialize(coreUtilsModuleParam, coreUtilsDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreUtilsModule coreUtilsModuleParam,
      final CoreUtilsDependencies coreUtilsDependenciesParam) {
    // This is set first because four factories below take it; a field still unset at that point
    // would be passed to them as null.
    this.resourcesProvider = new com_calbelor_utils_di_CoreUtilsDependencies_resources(coreUtilsDependenciesParam);
    // DoubleCheck.provider creates the value at most once, even under concurrent calls, and then
    // returns the cached instance.
    this.provideDistanceFormatterProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideDistanceFormatterFactory(coreUtilsModuleParam, resourcesProvider));
    this.provideRxSchedulersProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideRxSchedulersFactory(coreUtilsModuleParam));
    // This must come before the device info and foreground state providers, because both receive
    // it.
    this.applicationProvider = new com_calbelor_utils_di_CoreUtilsDependencies_application(coreUtilsDependenciesParam);
    this.provideDeviceInfoProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideDeviceInfoFactory(coreUtilsModuleParam, applicationProvider));
    this.provideColorProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideColorProviderFactory(coreUtilsModuleParam, resourcesProvider));
    this.provideStringProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideStringProviderFactory(coreUtilsModuleParam, resourcesProvider));
    this.provideValueProvider = DoubleCheck.provider(new CoreUtilsModule_ProvideValueProviderFactory(coreUtilsModuleParam, resourcesProvider));
    this.appForegroundStateProvider = DoubleCheck.provider(new AppForegroundStateProvider_Factory(applicationProvider));
  }

  /**
   * Each accessor only delegates. Its first call creates that object, along with any inputs that
   * are not yet created.
   */
  @Override
  public DistanceFormatter distanceFormatter() {
    return provideDistanceFormatterProvider.get();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return provideRxSchedulersProvider.get();
  }

  @Override
  public DeviceInfo deviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  @Override
  public ColorProvider colorProvider() {
    return provideColorProvider.get();
  }

  @Override
  public StringProvider stringProvider() {
    return provideStringProvider.get();
  }

  @Override
  public ValueProvider valueProvider() {
    return provideValueProvider.get();
  }

  @Override
  public AppForegroundStateProvider appForegroundStateProvider() {
    return appForegroundStateProvider.get();
  }

  /**
   * Adapts CoreUtilsDependencies.resources() to a Provider. It has no cache, so each get asks the
   * dependencies object again.
   */
  public static class com_calbelor_utils_di_CoreUtilsDependencies_resources implements Provider {
    public final CoreUtilsDependencies coreUtilsDependencies;

    public com_calbelor_utils_di_CoreUtilsDependencies_resources(CoreUtilsDependencies coreUtilsDependencies) {
      this.coreUtilsDependencies = coreUtilsDependencies;
    }

    @Override
    public Object get() {
      Resources resources = coreUtilsDependencies.resources();
      // A null from the dependencies fails here with a NullPointerException instead of being
      // passed to a module factory.
      Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
      return resources;
    }
  }

  /**
   * Same adapter pattern as above, for the Application, which is used by the device info and
   * foreground state providers.
   */
  public static class com_calbelor_utils_di_CoreUtilsDependencies_application implements Provider {
    public final CoreUtilsDependencies coreUtilsDependencies;

    public com_calbelor_utils_di_CoreUtilsDependencies_application(CoreUtilsDependencies coreUtilsDependencies) {
      this.coreUtilsDependencies = coreUtilsDependencies;
    }

    @Override
    public Object get() {
      Application application = coreUtilsDependencies.application();
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
}
