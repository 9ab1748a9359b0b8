/*
 * Turns any failure from the URL shortener into a result: it logs a warning and falls back to the
 * long link, marked not short.
 */
package com.calbelor.ui.screen.hotel.sharing

import io.reactivex.functions.Function
import timber.log.Timber

class HotelLinkErrorMapper(
    private val hotelLink: String
) : Function<Throwable, SharingRepository.HotelLink> {
    override fun apply(throwable: Throwable): SharingRepository.HotelLink {
        Timber.w(throwable, "Error while generating short url")
        return SharingRepository.HotelLink(hotelLink, false)
    }
}
