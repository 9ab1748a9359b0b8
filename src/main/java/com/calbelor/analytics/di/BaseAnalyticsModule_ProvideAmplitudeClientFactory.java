/*
 * Builds an AmplitudeClient from an Application and a BuildInfo by calling
 * BaseAnalyticsModule.provideAmplitudeClient. The constructor or create stores the module and two
 * providers. get pulls one value from each provider and hands them, with the module, to the static
 * proxy. The proxy calls the module method and rejects a null result.
 */
package com.calbelor.analytics.di;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideAmplitudeClientFactory
    implements Factory<AmplitudeClient> {
  public final BaseAnalyticsModule module;

  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public BaseAnalyticsModule_ProvideAmplitudeClientFactory(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public AmplitudeClient get() {
    // Both providers are resolved again and the module method runs again on every call, so this
    // factory keeps no instance between calls. Java evaluates arguments left to right, so app is
    // fetched before buildInfo.
    return proxyProvideAmplitudeClient(module, appProvider.get(), buildInfoProvider.get());
  }

  public static BaseAnalyticsModule_ProvideAmplitudeClientFactory create(
      BaseAnalyticsModule module,
      Provider<Application> appProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new BaseAnalyticsModule_ProvideAmplitudeClientFactory(module, appProvider, buildInfoProvider);
  }

  public static AmplitudeClient proxyProvideAmplitudeClient(
      BaseAnalyticsModule instance,
      Application app,
      BuildInfo buildInfo) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideAmplitudeClient(app, buildInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
