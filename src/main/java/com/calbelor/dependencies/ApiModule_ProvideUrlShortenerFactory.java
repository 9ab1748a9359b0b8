/*
 * Supplies a UrlShortener by passing a ShortUrlService to ApiModule.provideUrlShortener. get()
 * runs provideInstance, which resolves the service provider and calls proxyProvideUrlShortener,
 * where the module is invoked and a null shortener is rejected with a NullPointerException.
 */
package com.calbelor.dependencies;

import com.calbelor.api.ShortUrlService;
import com.calbelor.ui.screen.hotel.sharing.shortener.UrlShortener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUrlShortenerFactory implements Factory<UrlShortener> {
  private final ApiModule module;

  /**
   * Can be an ApiModule_ProvideShortUrlServiceFactory, in which case each get() here also resolves
   * a client and a call adapter factory.
   */
  private final Provider<ShortUrlService> shortUrlServiceProvider;

  public ApiModule_ProvideUrlShortenerFactory(
      ApiModule module, Provider<ShortUrlService> shortUrlServiceProvider) {
    this.module = module;
    this.shortUrlServiceProvider = shortUrlServiceProvider;
  }

  @Override
  public UrlShortener get() {
    return provideInstance(module, shortUrlServiceProvider);
  }

  public static UrlShortener provideInstance(
      ApiModule module, Provider<ShortUrlService> shortUrlServiceProvider) {
    return proxyProvideUrlShortener(module, shortUrlServiceProvider.get());
  }

  public static ApiModule_ProvideUrlShortenerFactory create(
      ApiModule module, Provider<ShortUrlService> shortUrlServiceProvider) {
    return new ApiModule_ProvideUrlShortenerFactory(module, shortUrlServiceProvider);
  }

  /**
   * Usable directly when a ShortUrlService is already resolved.
   */
  public static UrlShortener proxyProvideUrlShortener(
      ApiModule instance, ShortUrlService shortUrlService) {
    return Preconditions.checkNotNull(
        instance.provideUrlShortener(shortUrlService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
