/*
 * Supplies the City held by a CityDataModule through dagger's Factory interface. The constructor
 * or create() binds one module, and get() asks that module for its city, rejecting a null result
 * with NullPointerException.
 */
package com.calbelor.ui.screen.favorite.city;

import com.calbelor.api.model.City;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityFavoritesComponent_CityDataModule_ProvideCityFactory
    implements Factory<City> {
  private final CityFavoritesComponent.CityDataModule module;

  public CityFavoritesComponent_CityDataModule_ProvideCityFactory(
      CityFavoritesComponent.CityDataModule module) {
    this.module = module;
  }

  @Override
  public City get() {
    return provideInstance(module);
  }

  public static City provideInstance(CityFavoritesComponent.CityDataModule module) {
    return proxyProvideCity(module);
  }

  public static CityFavoritesComponent_CityDataModule_ProvideCityFactory create(
      CityFavoritesComponent.CityDataModule module) {
    return new CityFavoritesComponent_CityDataModule_ProvideCityFactory(module);
  }

  /**
   * Static form shared by provideInstance and get(). The module is asked on every call, so any
   * caching, such as a DoubleCheck wrapper, is left to the caller.
   */
  public static City proxyProvideCity(CityFavoritesComponent.CityDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
