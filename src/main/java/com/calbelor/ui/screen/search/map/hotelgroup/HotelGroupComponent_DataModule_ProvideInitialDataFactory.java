/*
 * Supplies HotelGroupComponent.InitialData to Dagger by delegating to
 * DataModule.provideInitialData. The public module field must be assigned before get() is called,
 * since get() passes it on unchecked.
 */
package com.calbelor.ui.screen.search.map.hotelgroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelGroupComponent_DataModule_ProvideInitialDataFactory implements Factory<HotelGroupComponent.InitialData> {
  public HotelGroupComponent.DataModule module;

  @Override
  public HotelGroupComponent.InitialData get() {
    return proxyProvideInitialData(module);
  }

  public static HotelGroupComponent.InitialData proxyProvideInitialData(HotelGroupComponent.DataModule instance) {
    // A null result fails here with this message rather than surfacing later as a null dependency.
    return Preconditions.checkNotNull(instance.provideInitialData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
