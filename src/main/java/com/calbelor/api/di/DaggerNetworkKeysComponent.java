/*
 * Supplies the API token and the host string, each computed once per component from outside
 * objects. The token factory takes the Application, the host factory takes DeviceInfo and
 * BuildInfo, and all three come from NetworkKeysDependencies through proxies that throw on null.
 * DoubleCheck makes the first token() or host() call compute the value and later calls return the
 * same string.
 */
package com.calbelor.api.di;

import android.app.Application;

import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerNetworkKeysComponent implements NetworkKeysComponent {

  public Provider<Application> applicationProvider;

  public Provider<String> provideTokenProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<String> provideHostProvider;

  private DaggerNetworkKeysComponent(
      NetworkKeysModule networkKeysModuleParam,
      NetworkKeysDependencies networkKeysDependenciesParam) {
    initialize(networkKeysModuleParam, networkKeysDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final NetworkKeysModule networkKeysModuleParam,
      final NetworkKeysDependencies networkKeysDependenciesParam) {
    // The Application proxy must be assigned before the token factory is created, because the
    // factory receives the field's current value.
    this.applicationProvider = new ApplicationProxy(networkKeysDependenciesParam);
    this.provideTokenProvider =
        DoubleCheck.provider(
            NetworkKeysModule_ProvideTokenFactory.create(
                networkKeysModuleParam, applicationProvider));
    // Both proxies are assigned before the host factory, which receives them.
    this.deviceInfoProvider = new DeviceInfoProxy(networkKeysDependenciesParam);
    this.buildInfoProvider = new BuildInfoProxy(networkKeysDependenciesParam);
    this.provideHostProvider =
        DoubleCheck.provider(
            NetworkKeysModule_ProvideHostFactory.create(
                networkKeysModuleParam, deviceInfoProvider, buildInfoProvider));
  }

  @Override
  public String token() {
    // The first call runs the module's token factory; later calls return the cached string.
    return provideTokenProvider.get();
  }

  @Override
  public String host() {
    // Cached like token(); DeviceInfo and BuildInfo are consulted when host() first runs, not at
    // build().
    return provideHostProvider.get();
  }

  public static final class Builder {
    public NetworkKeysModule networkKeysModule;

    public NetworkKeysDependencies networkKeysDependencies;

    private Builder() {}

    public Builder networkKeysModule(NetworkKeysModule networkKeysModule) {
      this.networkKeysModule = Preconditions.checkNotNull(networkKeysModule);
      return this;
    }

    public Builder networkKeysDependencies(
        NetworkKeysDependencies networkKeysDependencies) {
      this.networkKeysDependencies = Preconditions.checkNotNull(networkKeysDependencies);
      return this;
    }

    /**
     * Both parts must be set; a missing one is named in the IllegalStateException by its canonical
     * class name.
     */
    public NetworkKeysComponent build() {
      if (networkKeysModule == null) {
        throw new IllegalStateException(NetworkKeysModule.class.getCanonicalName()
            + " must be set");
      }
      if (networkKeysDependencies == null) {
        throw new IllegalStateException(NetworkKeysDependencies.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerNetworkKeysComponent(networkKeysModule, networkKeysDependencies);
    }
  }

  /**
   * Unlike the token and host, proxied values are not cached: each get() asks
   * NetworkKeysDependencies again and fails with NullPointerException on null.
   */
  private static class ApplicationProxy implements Provider<Application> {
    public final NetworkKeysDependencies networkKeysDependencies;

    public ApplicationProxy(NetworkKeysDependencies networkKeysDependencies) {
      this.networkKeysDependencies = networkKeysDependencies;
    }

    @Override
    public Application get() {
      Application provided = networkKeysDependencies.application();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class BuildInfoProxy implements Provider<BuildInfo> {
    public final NetworkKeysDependencies networkKeysDependencies;

    public BuildInfoProxy(NetworkKeysDependencies networkKeysDependencies) {
      this.networkKeysDependencies = networkKeysDependencies;
    }

    @Override
    public BuildInfo get() {
      BuildInfo provided = networkKeysDependencies.buildInfo();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class DeviceInfoProxy implements Provider<DeviceInfo> {
    public final NetworkKeysDependencies networkKeysDependencies;

    public DeviceInfoProxy(NetworkKeysDependencies networkKeysDependencies) {
      this.networkKeysDependencies = networkKeysDependencies;
    }

    @Override
    public DeviceInfo get() {
      // A null DeviceInfo surfaces at the first host() call rather than when the component is
      // built.
      DeviceInfo provided = networkKeysDependencies.deviceInfo();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
