/*
 * Supplies the offers confirmation data by reading the module's offersConfirmData field each time
 * get is called. If that field is null, requireNonNull throws a NullPointerException with the
 * shown message, so the field must be set before the data is requested.
 */
package com.calbelor.ui.screen.hotel.offers;

import java.util.Objects;

import javax.inject.Provider;

public final class OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory implements Provider {
  public final OffersComponent.OffersConfirmModule module;

  public OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory(
      OffersComponent.OffersConfirmModule module) {
    this.module = module;
  }

  public static OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory create(OffersComponent.OffersConfirmModule module) {
    return new OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory(module);
  }

  @Override
  public Object get() {
    OffersConfirmInitialData data = module.offersConfirmData;
    return Objects.requireNonNull(data, "Cannot return null from a non-@Nullable @Provides method");
  }
}
