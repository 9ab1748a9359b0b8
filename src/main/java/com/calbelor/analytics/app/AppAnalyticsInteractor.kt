/*
 * Stores launch and deeplink data for analytics, and parses dash-separated Appsflyer link codes
 * into LaunchParams. Building an instance resets the stored search-referrer values.
 * fillDeeplinkParams copies one LaunchParams into two places: selected fields go to app
 * preferences, and every tracked field goes to analyticsData. The mapper classes in this package
 * write through this object's analyticsData and analytics properties.
 */
package com.calbelor.analytics.app

import android.app.Application
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.deeplink.LaunchParams
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.utils.BuildInfo
import java.text.ParseException
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class AppAnalyticsInteractor(
    val analytics: AppAnalytics,
    val analyticsData: AppAnalyticsData,
    val analyticsPreferences: AnalyticsPreferences,
    val application: Application,
    val appPreferences: AppPreferences,
    val buildInfo: BuildInfo,
    val dynamicLinks: DynamicLinks,
    val profilePreferences: ProfilePreferences,
    val appVersionCode: Int,
    val appVersionName: String,
    val host: String,
    val remoteConfigRepository: HlRemoteConfigRepository,
    val token: String
) {

    /**
     * Every construction overwrites the stored search referrer and its button with their none
     * values, and the button value goes through its own serialize before it is stored.
     */
    init {
        analyticsData.searchReferrer.set("none")
        val searchReferrerButton = analyticsData.searchReferrerButton
        searchReferrerButton.set(searchReferrerButton.serialize(SearchReferrerButton.NONE))
    }

    companion object {
        /**
         * One hour in milliseconds, which is 3,600,000.
         */
        val LAUNCH_TIME_PERIOD = TimeUnit.HOURS.toMillis(1)

        @Throws(ParseException::class)
        fun parseAppsflyerLink(link: String): LaunchParams {
            try {
                // Trailing empty segments are dropped, so a trailing dash adds no field. With
                // fewer than five parts, the indexing below throws, and the catch then reports
                // that error as a ParseException.
                val array = link.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val linkTypeCode = array[0]
                val partner = array[1]
                val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
                val checkIn = LocalDate.parse(array[2], formatter)
                val checkOut = LocalDate.parse(array[3], formatter)
                val guests = array[4].toInt()
                return when (linkTypeCode) {
                    "H" -> {
                        LaunchParams(
                            checkIn = checkIn,
                            checkOut = checkOut,
                            adults = guests,
                            hotelId = partner.toInt()
                        )
                    }
                    "L" -> {
                        LaunchParams(
                            checkIn = checkIn,
                            checkOut = checkOut,
                            adults = guests,
                            locationId = partner.toInt()
                        )
                    }
                    "I" -> {
                        LaunchParams(
                            checkIn = checkIn,
                            checkOut = checkOut,
                            adults = guests,
                            destination = partner
                        )
                    }
                    else -> throw ParseException("Unknown type $linkTypeCode", 0)
                }
            } catch (e: Exception) {
                // Any failure is rewrapped as a ParseException with offset 0 and only the original
                // message. This includes a bad number, a bad date or the unknown-type exception
                // thrown above.
                throw ParseException(e.message, 0)
            }
        }
    }

    fun fillDeeplinkParams(params: LaunchParams) {
        // The marker and hls values are only written when they are present, so a link without them
        // leaves the values already stored in preferences unchanged.
        params.marker?.let { appPreferences.deeplinkMarker.set(it) }
        params.hls?.let { appPreferences.deeplinkHls.set(it) }

        // Non-blank utm values are stored together as a query-like string
        val utmDetails = ArrayList<String>()
        if (!params.utmSource.isNullOrBlank()) {
            utmDetails.add("utm_source=" + params.utmSource)
        }
        if (!params.utmMedium.isNullOrBlank()) {
            utmDetails.add("utm_medium=" + params.utmMedium)
        }
        if (!params.utmCampaign.isNullOrBlank()) {
            utmDetails.add("utm_campaign=" + params.utmCampaign)
        }
        // For example, utmSource "ads" plus utmCampaign "spring" is stored as
        // "utm_source=ads&utm_campaign=spring". When no utm value is present, the preference is
        // not touched.
        utmDetails.joinToString("&")
            .takeIf { it.isNotBlank() }
            ?.let { appPreferences.deeplinkUtmDetails.set(it) }

        // Unlike the preferences above, every analyticsData field is overwritten, and a null
        // becomes an empty string, so values from an earlier link do not carry over. utmContent
        // and url are stored only here.
        val deeplinkTarget = analyticsData.deeplinkTarget
        deeplinkTarget.set(deeplinkTarget.serialize(params))
        analyticsData.deeplinkMarker.set(params.marker ?: "")
        analyticsData.deeplinkUtmSource.set(params.utmSource ?: "")
        analyticsData.deeplinkUtmMedium.set(params.utmMedium ?: "")
        analyticsData.deeplinkUtmCampaign.set(params.utmCampaign ?: "")
        analyticsData.deeplinkUtmContent.set(params.utmContent ?: "")
        analyticsData.deeplinkUrl.set(params.url ?: "")
    }
}
