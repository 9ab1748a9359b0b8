package com.calbelor.ui.screen.search.map.poizone;

import com.calbelor.api.CalbelorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh PoiZonesRepository on every get(), each built around the CalbelorApi returned
 * by apiProvider at that moment.
 */
public final class PoiZonesRepository_Factory implements Factory<PoiZonesRepository> {
  private final Provider<CalbelorApi> apiProvider;

  public PoiZonesRepository_Factory(Provider<CalbelorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PoiZonesRepository get() {
    return provideInstance(apiProvider);
  }

  public static PoiZonesRepository provideInstance(Provider<CalbelorApi> apiProvider) {
    return new PoiZonesRepository(apiProvider.get());
  }

  public static PoiZonesRepository_Factory create(Provider<CalbelorApi> apiProvider) {
    return new PoiZonesRepository_Factory(apiProvider);
  }
}
