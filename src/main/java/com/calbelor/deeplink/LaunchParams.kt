/*
 * Turns a deeplink Uri into an immutable set of launch parameters by reading its query values one
 * by one. A missing or malformed value becomes null, or a default for the two flags, rather than
 * causing an error. The full Uri string is also kept in `url`, and the instant-app flag is taken
 * from the first path segment.
 */
package com.calbelor.deeplink

import android.net.Uri
import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.sdk.format.KidsSerializer
import org.threeten.bp.LocalDate

data class LaunchParams(
    val checkIn: LocalDate?,
    val checkOut: LocalDate?,
    val destination: String? = null,
    val adults: Int? = null,
    val locationId: Int? = null,
    val hotelId: Int? = null,
    val children: List<Int>? = null,
    val startSearch: Boolean = false,
    val selection: List<Int>? = null,
    val hls: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val url: String? = null,
    val marker: String? = null,
    val instantApp: Boolean = false
) {

    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): LaunchParams {
            // `parseInt` yields null both for an absent key and for text that is not an integer,
            // so "adults=two" gives null adults.
            val adults = uri.parseInt("adults")
            val locationId = uri.parseInt("locationId")
            val hotelId = uri.parseInt("hotelId")
            val children = uri.getQueryParameter("children")?.let { KidsSerializer.parse(it) }
            val destination = uri.getQueryParameter("destination")
            // Dates are parsed only when present, so a missing check-in or check-out stays null.
            val checkIn = uri.getQueryParameter("checkIn")?.let { ServerDateFormatter.fromServerFormat(it) }
            val checkOut = uri.getQueryParameter("checkOut")?.let { ServerDateFormatter.fromServerFormat(it) }
            val hls = uri.getQueryParameter("hls")
            // Android treats "false" or "0" as false and any other present value as true, so
            // "autosearch=yes" starts a search and a missing key does not.
            val startSearch = uri.getBooleanQueryParameter("autosearch", false)
            // Entries that are not integers are dropped: "3,x,7" gives [3, 7], and an empty value
            // gives an empty list rather than null.
            val selection = uri.getQueryParameter("selection")
                ?.split(',')
                ?.mapNotNull { it.toIntOrNull() }
            val utmSource = uri.getQueryParameter("utm_source")
            val utmMedium = uri.getQueryParameter("utm_medium")
            val utmCampaign = uri.getQueryParameter("utm_campaign")
            val utmContent = uri.getQueryParameter("utm_content")
            // Keeps the whole Uri, including its query, so the raw link stays available.
            val url = uri.toString()
            val marker = uri.getQueryParameter("marker")
            // A path such as "/instantapp/hotel" sets the flag, while a Uri with no path segments
            // gets null from `getOrNull` and so false.
            val instantApp = uri.pathSegments.getOrNull(0) == "instantapp"

            return LaunchParams(
                checkIn = checkIn,
                checkOut = checkOut,
                destination = destination,
                adults = adults,
                locationId = locationId,
                hotelId = hotelId,
                children = children,
                startSearch = startSearch,
                selection = selection,
                hls = hls,
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                utmContent = utmContent,
                url = url,
                marker = marker,
                instantApp = instantApp
            )
        }

        @JvmStatic
        fun Uri.parseInt(key: String): Int? {
            // `toIntOrNull` also rejects values outside the Int range, so "3000000000" becomes
            // null.
            return getQueryParameter(key)?.toIntOrNull()
        }
    }
}
