/*
 * Wires the core location graph from a CoreLocationModule and a CoreLocationDependencies and
 * exposes three objects from it. Outside values (application, MrButler, Rx schedulers, build info,
 * API client) are reached through small adapter providers that call the dependencies interface on
 * every get(). The module's location provider, LastKnownLocationProvider and
 * NearestLocationsProvider are wrapped in DoubleCheck, so each is built on first request and then
 * reused for the component's lifetime. The constructor creates only provider objects, and the
 * accessor methods build the real graph lazily.
 */
package com.calbelor.core.location.di;

import android.app.Application;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.LastKnownLocationProvider_Factory;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreLocationComponent implements CoreLocationComponent {
  public Provider<Application> applicationProvider;

  public Provider<LocationProvider> provideLocationProvider;

  public Provider<MrButler> mrButlerProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<NearestLocationsProvider> nearestLocationsProvider;

  /**
   * Neither parameter is checked here; a null dependencies object only fails when an adapter's
   * get() first calls into it.
   */
  public DaggerCoreLocationComponent(CoreLocationModule coreLocationModuleParam,
      CoreLocationDependencies coreLocationDependenciesParam) {

    initialize(coreLocationModuleParam, coreLocationDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreLocationModule coreLocationModuleParam,
      final CoreLocationDependencies coreLocationDependenciesParam) {
    // Order matters: each factory receives provider objects as constructor arguments, so every
    // field must be assigned before the line that passes it on, or that factory would keep a null.
    this.applicationProvider = new com_calbelor_core_location_di_CoreLocationDependencies_application(coreLocationDependenciesParam);
    // DoubleCheck memoizes the result, so the module's factory runs at most once per component,
    // even when first calls arrive concurrently.
    this.provideLocationProvider = DoubleCheck.provider(new CoreLocationModule_ProvideLocationProviderFactory(coreLocationModuleParam, applicationProvider));
    this.mrButlerProvider = new com_calbelor_core_location_di_CoreLocationDependencies_mrButler(coreLocationDependenciesParam);
    // Not wrapped in DoubleCheck, so each factory that needs schedulers calls rxSchedulers() on
    // the dependencies again.
    this.rxSchedulersProvider = new com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers(coreLocationDependenciesParam);
    this.lastKnownLocationProvider = DoubleCheck.provider(new LastKnownLocationProvider_Factory(provideLocationProvider, mrButlerProvider, rxSchedulersProvider));
    this.buildInfoProvider = new com_calbelor_core_location_di_CoreLocationDependencies_buildInfo(coreLocationDependenciesParam);
    this.calbelorApiProvider = new com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi(coreLocationDependenciesParam);
    // The same lastKnownLocationProvider field is passed here, so NearestLocationsProvider gets
    // the very instance that lastKnownLocationProvider() returns.
    this.nearestLocationsProvider = DoubleCheck.provider(new NearestLocationsProvider_Factory(buildInfoProvider, calbelorApiProvider, lastKnownLocationProvider, rxSchedulersProvider));
  }

  @Override
  public LastKnownLocationProvider lastKnownLocationProvider() {
    return lastKnownLocationProvider.get();
  }

  @Override
  public LocationProvider locationProvider() {
    return provideLocationProvider.get();
  }

  /**
   * The first call builds the chain: the factory pulls build info and the API, then
   * lastKnownLocationProvider.get() builds LastKnownLocationProvider, which pulls the module's
   * LocationProvider. A later lastKnownLocationProvider() call returns that cached instance
   * without rebuilding it.
   */
  @Override
  public NearestLocationsProvider nearestLocationsProvider() {
    return nearestLocationsProvider.get();
  }

  /**
   * Each adapter below forwards to one CoreLocationDependencies method and turns a null result
   * into a NullPointerException with a fixed message, checked at get() time rather than when the
   * component is created.
   */
  public static class com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi implements Provider<CalbelorApi> {
    public final CoreLocationDependencies coreLocationDependencies;

    public com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi(CoreLocationDependencies coreLocationDependencies) {
      this.coreLocationDependencies = coreLocationDependencies;
    }

    @Override
    public CalbelorApi get() {
      return Objects.requireNonNull(coreLocationDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_core_location_di_CoreLocationDependencies_buildInfo implements Provider<BuildInfo> {
    public final CoreLocationDependencies coreLocationDependencies;

    public com_calbelor_core_location_di_CoreLocationDependencies_buildInfo(CoreLocationDependencies coreLocationDependencies) {
      this.coreLocationDependencies = coreLocationDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(coreLocationDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreLocationDependencies coreLocationDependencies;

    public com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers(CoreLocationDependencies coreLocationDependencies) {
      this.coreLocationDependencies = coreLocationDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(coreLocationDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_core_location_di_CoreLocationDependencies_mrButler implements Provider<MrButler> {
    public final CoreLocationDependencies coreLocationDependencies;

    public com_calbelor_core_location_di_CoreLocationDependencies_mrButler(CoreLocationDependencies coreLocationDependencies) {
      this.coreLocationDependencies = coreLocationDependencies;
    }

    @Override
    public MrButler get() {
      return Objects.requireNonNull(coreLocationDependencies.mrButler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_core_location_di_CoreLocationDependencies_application implements Provider<Application> {
    public final CoreLocationDependencies coreLocationDependencies;

    public com_calbelor_core_location_di_CoreLocationDependencies_application(CoreLocationDependencies coreLocationDependencies) {
      this.coreLocationDependencies = coreLocationDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(coreLocationDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
