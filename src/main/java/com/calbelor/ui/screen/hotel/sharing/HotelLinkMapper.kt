/*
 * Wraps a shortened URL string as a HotelLink flagged as short, for use in an Rx map.
 */
package com.calbelor.ui.screen.hotel.sharing

import io.reactivex.functions.Function

internal class HotelLinkMapper() : Function<String, SharingRepository.HotelLink> {
    override fun apply(url: String): SharingRepository.HotelLink =
        SharingRepository.HotelLink(url, true)
}
