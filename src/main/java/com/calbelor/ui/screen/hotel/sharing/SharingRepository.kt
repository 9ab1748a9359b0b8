package com.calbelor.ui.screen.hotel.sharing

import android.net.Uri
import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable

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

    /**
     * The hotel's link, with the search's dates and guests, in the form the app's deeplink
     * handling reads (LaunchParams), shortened through the URL shortener. When shortening fails
     * the long link is given instead. The link is the same on phones and tablets.
     */
    fun observeHotelLink(hotelId: Int, searchParams: SearchParams, isTablet: Boolean): Observable<HotelLink> {
        val hotelLink = Uri.Builder()
            .scheme(HOTEL_LINK_SCHEME)
            .authority(HOTEL_LINK_PATH)
            .appendQueryParameter("hotelId", hotelId.toString())
            .appendQueryParameter("locationId", searchParams.destinationData.cityId.toString())
            .appendQueryParameter("checkIn", ServerDateFormatter.toServerFormat(searchParams.calendarData.checkIn))
            .appendQueryParameter("checkOut", ServerDateFormatter.toServerFormat(searchParams.calendarData.checkOut))
            .appendQueryParameter("adults", searchParams.guestsData.adults.toString())
            .apply {
                if (searchParams.guestsData.kids.isNotEmpty()) {
                    appendQueryParameter("children", searchParams.guestsData.kids.joinToString(","))
                }
            }
            .build()
            .toString()
        return urlShortener.shorten(hotelLink)
            .map(HotelLinkMapper())
            .onErrorReturn(HotelLinkErrorMapper(hotelLink))
            .subscribeOn(rxSchedulers.io())
            .toObservable()
    }

    companion object {
        private const val HOTEL_LINK_SCHEME = "calbelor"
        private const val HOTEL_LINK_PATH = "hotel"
    }

}
