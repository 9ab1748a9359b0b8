/*
 * Returns the bookingConfirmData held by the module field. That field must be assigned before
 * get() runs: a null module fails on the field access, and null data is rejected with a
 * NullPointerException.
 */
package com.calbelor.ui.screen.hotel.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingConfirmComponent_BookingConfirmModule_ProvideBookingConfirmDataFactory implements Factory<BookingConfirmInitialData> {
  public BookingConfirmComponent.BookingConfirmModule module;

  @Override
  public BookingConfirmInitialData get() {
    return proxyProvideBookingConfirmData(module);
  }

  public static BookingConfirmInitialData proxyProvideBookingConfirmData(BookingConfirmComponent.BookingConfirmModule instance) {
    return Preconditions.checkNotNull(instance.bookingConfirmData, "Cannot return null from a non-@Nullable @Provides method");
  }
}
