package com.calbelor.ui.screen.hotel.sharing

import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

class SharingRepository(
    @JvmField val token: String,
    @JvmField val buildInfo: BuildInfo,
    @JvmField val urlShortener: UrlShortener,
    @JvmField val rxSchedulers: RxSchedulers
) {

    /**
     * isShort is true from HotelLinkMapper and false when HotelLinkErrorMapper falls back.
     */
    data class HotelLink(@JvmField val link: String, @JvmField val isShort: Boolean)

}
