/*
 * Supplies the map screen's initial data by reading the module's initialData field on each get
 * call. If that field is null, requireNonNull throws a NullPointerException with the shown
 * message, so the module must hold the data before anything requests it.
 */
package com.calbelor.ui.screen.hotel.map;

import java.util.Objects;

import javax.inject.Provider;

public final class HotelMapComponent_InitialDataModule_InitialDataFactory implements Provider {
  public final HotelMapComponent.InitialDataModule module;

  public HotelMapComponent_InitialDataModule_InitialDataFactory(
      HotelMapComponent.InitialDataModule module) {
    this.module = module;
  }

  public static HotelMapComponent_InitialDataModule_InitialDataFactory create(HotelMapComponent.InitialDataModule module) {
    return new HotelMapComponent_InitialDataModule_InitialDataFactory(module);
  }

  @Override
  public Object get() {
    HotelMapComponent.InitialData data = module.initialData;
    return Objects.requireNonNull(data, "Cannot return null from a non-@Nullable @Provides method");
  }
}
