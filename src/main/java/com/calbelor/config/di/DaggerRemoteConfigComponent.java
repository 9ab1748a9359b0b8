/*
 * Wires the remote-config object graph: Builder takes a RemoteConfigModule and a
 * RemoteConfigDependencies, build checks that both were given, and the constructor runs initialize
 * once to link the providers. BuildInfo and RxSchedulers are pulled from the dependencies object
 * on each request. The FirebaseRemoteConfig and the RemoteConfigRepository are each wrapped in
 * DoubleCheck, so after the first call creates the repository, remoteConfig returns that same
 * repository on every later call.
 */
package com.calbelor.config.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calbelor.config.RemoteConfigRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRemoteConfigComponent implements RemoteConfigComponent {
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  private DaggerRemoteConfigComponent(RemoteConfigModule remoteConfigModuleParam,
      RemoteConfigDependencies remoteConfigDependenciesParam) {
    initialize(remoteConfigModuleParam, remoteConfigDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final RemoteConfigModule remoteConfigModuleParam,
      final RemoteConfigDependencies remoteConfigDependenciesParam) {
    // Order matters here: each provider must exist before it is passed to the factory that needs
    // it, because create stores the reference it is given. Moving a line down would hand a null
    // provider to the later factory.
    this.buildInfoProvider = new com_calbelor_config_di_RemoteConfigDependencies_buildInfo(remoteConfigDependenciesParam);
    // DoubleCheck builds the FirebaseRemoteConfig on the first get and returns that one instance
    // afterwards, so buildInfo is read only once for it.
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(remoteConfigModuleParam, buildInfoProvider));
    this.rxSchedulersProvider = new com_calbelor_config_di_RemoteConfigDependencies_rxSchedulers(remoteConfigDependenciesParam);
    this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigRepositoryFactory.create(remoteConfigModuleParam, provideRemoteConfigProvider, rxSchedulersProvider));
  }

  @Override
  public RemoteConfigRepository remoteConfig() {
    // The first call builds the whole chain: BuildInfo, then FirebaseRemoteConfig, then the
    // repository.
    return provideRemoteConfigRepositoryProvider.get();
  }

  public static final class Builder {
    public RemoteConfigModule remoteConfigModule;

    public RemoteConfigDependencies remoteConfigDependencies;

    private Builder() {
    }

    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      // Null is rejected right here rather than at build.
      this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    public Builder remoteConfigDependencies(RemoteConfigDependencies remoteConfigDependencies) {
      this.remoteConfigDependencies = Preconditions.checkNotNull(remoteConfigDependencies);
      return this;
    }

    public RemoteConfigComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped.
      Preconditions.checkBuilderRequirement(remoteConfigModule, RemoteConfigModule.class);
      Preconditions.checkBuilderRequirement(remoteConfigDependencies, RemoteConfigDependencies.class);
      return new DaggerRemoteConfigComponent(remoteConfigModule, remoteConfigDependencies);
    }
  }

  private static class com_calbelor_config_di_RemoteConfigDependencies_buildInfo implements Provider<BuildInfo> {
    public final RemoteConfigDependencies remoteConfigDependencies;

    public com_calbelor_config_di_RemoteConfigDependencies_buildInfo(RemoteConfigDependencies remoteConfigDependencies) {
      this.remoteConfigDependencies = remoteConfigDependencies;
    }

    @Override
    public BuildInfo get() {
      // Asks the dependencies object on every get, with no caching, and fails with a
      // NullPointerException if it returns null.
      return Preconditions.checkNotNull(remoteConfigDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_calbelor_config_di_RemoteConfigDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final RemoteConfigDependencies remoteConfigDependencies;

    public com_calbelor_config_di_RemoteConfigDependencies_rxSchedulers(RemoteConfigDependencies remoteConfigDependencies) {
      this.remoteConfigDependencies = remoteConfigDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(remoteConfigDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
