/*
 * Dagger Factory for DeeplinkDecoder that needs only the NetworkModule. get() calls
 * provideDeeplinkDecoder through the static proxy, which throws a NullPointerException if the
 * module returns null.
 */
package com.calbelor.api.di;

import com.calbelor.api.DeeplinkDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDeeplinkDecoderFactory implements Factory<DeeplinkDecoder> {
  public final NetworkModule module;

  public NetworkModule_ProvideDeeplinkDecoderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkDecoder get() {
    // Calls the module again each time, with no caching here.
    return proxyProvideDeeplinkDecoder(module);
  }

  public static NetworkModule_ProvideDeeplinkDecoderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDeeplinkDecoderFactory(module);
  }

  public static DeeplinkDecoder proxyProvideDeeplinkDecoder(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideDeeplinkDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
