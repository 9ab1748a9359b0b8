/*
 * Returns the initialData held by the DataModule in the module field. The field has no constructor
 * and must be assigned before get() runs; a null initialData is rejected with a
 * NullPointerException.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewGateSelectorComponent_DataModule_ProvideInitialDataFactory implements Factory<ReviewGateSelectorComponent.InitialData> {
  public ReviewGateSelectorComponent.DataModule module;

  @Override
  public ReviewGateSelectorComponent.InitialData get() {
    return proxyProvideInitialData(module);
  }

  public static ReviewGateSelectorComponent.InitialData proxyProvideInitialData(ReviewGateSelectorComponent.DataModule instance) {
    return Preconditions.checkNotNull(instance.initialData, "Cannot return null from a non-@Nullable @Provides method");
  }
}
