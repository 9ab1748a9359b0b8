/*
 * Supplies LocationPickerOpenSource from the location picker module, which needs no other
 * dependency, so the factory holds only the module. get() and provideInstance both lead to
 * proxyProvideOpenSource, and create() builds the factory from a module.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPickerComponent_LocationPickerModule_ProvideOpenSourceFactory
    implements Factory<LocationPickerOpenSource> {
  private final LocationPickerComponent.LocationPickerModule module;

  public LocationPickerComponent_LocationPickerModule_ProvideOpenSourceFactory(LocationPickerComponent.LocationPickerModule module) {
    this.module = module;
  }

  @Override
  public LocationPickerOpenSource get() {
    return provideInstance(module);
  }

  public static LocationPickerOpenSource provideInstance(LocationPickerComponent.LocationPickerModule module) {
    return proxyProvideOpenSource(module);
  }

  public static LocationPickerComponent_LocationPickerModule_ProvideOpenSourceFactory create(
      LocationPickerComponent.LocationPickerModule module) {
    return new LocationPickerComponent_LocationPickerModule_ProvideOpenSourceFactory(module);
  }

  public static LocationPickerOpenSource proxyProvideOpenSource(LocationPickerComponent.LocationPickerModule instance) {
    // Each call asks the module again with nothing stored; if provideOpenSource returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOpenSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
