/*
 * Supplies the UrlShortener by passing a ShortUrlService from its provider to
 * NetworkModule.provideUrlShortener. proxyProvideUrlShortener rejects a null result, and the
 * constructor and create() only store references.
 */
package com.calbelor.api.di;

import com.calbelor.api.UrlShortener;
import com.calbelor.api.shortener.ShortUrlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUrlShortenerFactory implements Factory<UrlShortener> {
  public final NetworkModule module;

  public final Provider<ShortUrlService> shortUrlServiceProvider;

  public NetworkModule_ProvideUrlShortenerFactory(
      NetworkModule module,
      Provider<ShortUrlService> shortUrlServiceProvider) {
    this.module = module;
    this.shortUrlServiceProvider = shortUrlServiceProvider;
  }

  @Override
  public UrlShortener get() {
    // The ShortUrlService is fetched on each call, so every get() asks the module for a
    // UrlShortener again.
    return proxyProvideUrlShortener(module, shortUrlServiceProvider.get());
  }

  public static NetworkModule_ProvideUrlShortenerFactory create(NetworkModule module,
      Provider<ShortUrlService> shortUrlServiceProvider) {
    return new NetworkModule_ProvideUrlShortenerFactory(module, shortUrlServiceProvider);
  }

  public static UrlShortener proxyProvideUrlShortener(NetworkModule instance,
      ShortUrlService shortUrlService) {
    // A null UrlShortener from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUrlShortener(shortUrlService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
