/*
 * Supplies DatesPickerType to Dagger by delegating to DatesPickerModule.provideType. The public
 * module field has to be set before get() runs, because get() uses it without a check.
 */
package com.calbelor.ui.screen.searchform.nested.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatesPickerComponent_DatesPickerModule_ProvideTypeFactory implements Factory<DatesPickerType> {
  public DatesPickerComponent.DatesPickerModule module;

  @Override
  public DatesPickerType get() {
    return proxyProvideType(module);
  }

  public static DatesPickerType proxyProvideType(DatesPickerComponent.DatesPickerModule instance) {
    // A null type from the module fails here instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
