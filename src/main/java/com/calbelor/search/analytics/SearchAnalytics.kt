/*
 * Reports search-flow analytics to Amplitude, Firebase, AppsFlyer, Flurry and Facebook trackers.
 * sendEvent picks a private sender by event type, and each sender builds a payload per tracker
 * from the shared `data` holder, app-wide analytics data, stored analytics preferences and remote
 * config. Every value is read with get() while the payload is built, so callers must fill `data`
 * (start, preload and finish times, counts, check-in and check-out) before sending the events that
 * read it. Duration fields are whole seconds between the stored timestamps.
 */
package com.calbelor.search.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.AppsflyerTracker
import com.calbelor.analytics.network.FacebookTracker
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.analytics.network.FlurryTracker
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.preferences.AnalyticsPreferences
import com.calbelor.utils.kotlin.DateUtils
import com.calbelor.utils.kotlin.getTimeUTC

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Takes every tracker and data source from the component once, at construction, and keeps them for
 * the object's lifetime.
 */
class SearchAnalytics(component: CalbelorComponent) {

    private val amplitudeTracker = component.amplitudeAnalytics()
    private val firebase: FirebaseTracker = component.firebaseAnalytics()
    private val appsFlyer: AppsflyerTracker = component.appsflyerAnalytics()
    private val flurry: FlurryTracker = component.flurryAnalytics()
    private val facebook: FacebookTracker = component.facebookAnalytics()
    private val appAnalyticsData: AppAnalyticsData = component.getAppAnalyticsData()
    private val analyticsPreferences: AnalyticsPreferences = component.getAnalyticsPreferences()
    private val remoteConfig: RemoteConfigRepository = component.remoteConfig()

    /**
     * Per-search values that every payload builder reads at send time. The numbers reported are
     * whatever this holder contains when the event is sent.
     */
    val data = SearchAnalyticsData()

    /**
     * Dispatches on the runtime event type. Only the five SearchAnalyticsEvent cases below do
     * anything; because this `when` is a statement with no else branch, any other AnalyticsEvent
     * is silently dropped.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is SearchAnalyticsEvent.SearchStarted -> sendSearchStartedEvent()
            is SearchAnalyticsEvent.LiveResultsReceived -> sendSearchPreloadEvent()
            is SearchAnalyticsEvent.ResultsReceived -> sendSearchResultsReceivedEvent()
            is SearchAnalyticsEvent.HotelImpression -> sendHotelImpressionEvent(event)
            is SearchAnalyticsEvent.HotelInteraction -> sendHotelInteractionEvent(event)
        }
    }

    /**
     * On results, Amplitude gets a counter bump plus a full results payload, Flurry gets only the
     * event name, Firebase gets the same label-and-days bundle as on search start, and Facebook
     * gets a search event.
     */
    private fun sendSearchResultsReceivedEvent() {
        with(amplitudeTracker) {
            incrementUserProperty("Hotels Results")
            track("Hotels Results", prepareAmplitudeResultsReceivedParams())
        }
        flurry.track("Hotels Results")
        firebase.track("Hotels_Results", prepareFirebaseSearchStartedParams())
        facebook.track("fb_mobile_search", prepareFacebookSearchParams())
    }

    /**
     * Amplitude receives event properties and, as a third argument, the A/B-test user properties.
     * AppsFlyer is notified only here, on start.
     */
    private fun sendSearchStartedEvent() {
        with(amplitudeTracker) {
            incrementUserProperty("Hotels Requests")
            track(
                    "Hotels Request",
                    prepareAmplitudeSearchStartedParams(),
                    prepareAmplitudeSearchStartedUserParams()
            )
        }
        firebase.track("Hotels_Request", prepareFirebaseSearchStartedParams())
        flurry.track("Hotels Request")
        appsFlyer.track("af_search", prepareAppsFlyerSearchStartedParams())
    }

    /**
     * Preload is reported only to Amplitude.
     */
    private fun sendSearchPreloadEvent() {
        amplitudeTracker.track("Hotels Preload", prepareAmplitudeSearchPreloadParams())
    }

    /**
     * Hotel impressions and interactions go to Flurry alone, each as a single packed parameter.
     */
    private fun sendHotelImpressionEvent(impression: SearchAnalyticsEvent.HotelImpression) {
        flurry.track("Hotel Impression", prepareFlurryHotelImpressionParams(impression))
    }

    private fun sendHotelInteractionEvent(interaction: SearchAnalyticsEvent.HotelInteraction) {
        flurry.track("Hotel Interaction", prepareFlurryHotelInteractionParams(interaction))
    }

    /**
     * Fields shared by the start, preload and results Amplitude payloads. The start date is
     * formatted with Amplitude's date format.
     */
    fun prepareAmplitudeSearchCommonParams(): Map<String, Any?> {
        return mapOf(
                "Search Date" to data.searchStartDateTime.get()
                        .format(AmplitudeTracker.AMPLITUDE_DATE_FORMAT),
                "Search Type" to data.searchType.get(),
                "Search Name" to data.searchName.get(),
                "Search Depth" to data.searchDepth.get(),
                "Search Length" to data.searchLength.get(),
                "Search Adults" to data.searchAdultsCount.get(),
                "Search Kids" to data.searchKidsCount.get(),
                "Search Default" to data.searchDefault.get(),
                "Search Location ID" to data.searchLocationId.get(),
                "Search Hotel ID" to data.hotelId.get(),
                "Orientation" to appAnalyticsData.screenOrientation.get(),
                "SplitView" to appAnalyticsData.splitView.get()
        ).filter {
            // Drops only empty strings. A null or a non-string value is kept, so an empty search
            // name is omitted while a null hotel id is still sent as null.
            when (val value = it.value) {
                is String -> value.isNotEmpty()
                else -> true
            }
        }
    }

    /**
     * Each duration is ChronoUnit.SECONDS.between(a, b), truncated to whole seconds and negative
     * if b is before a. For example, start 10:00:00 and preload 10:00:04.9 give a Preload Duration
     * of 4. "Preload Hotel Open" is true once at least one unique hotel has been opened.
     */
    private fun prepareAmplitudeResultsReceivedParams(): Map<String, Any?> {
        val payload = mapOf(
                "Search ID" to data.searchId.get(),
                "Results Items" to data.resultsHotels.get(),
                "Results Available" to data.resultsAvailable.get(),
                "Results Soldout" to data.resultsSoldOut.get(),
                "Results Norooms" to data.resultsNoRooms.get(),
                "Results Highlighted" to data.resultsHighlighted.get(),
                "Results Gates" to data.resultsGates.get(),
                "Results Badges" to data.resultsBadges.get(),
                "Results Lowest Price" to data.resultsLowestPrice.get(),
                "Results Duration" to ChronoUnit.SECONDS.between(
                        data.searchStartDateTime.get(),
                        data.searchFinishDateTime.get()
                ),
                "Results Loading Duration" to ChronoUnit.SECONDS.between(
                        data.searchPreloadDateTime.get(),
                        data.searchFinishDateTime.get()
                ),
                "Preload Duration" to ChronoUnit.SECONDS.between(
                        data.searchStartDateTime.get(),
                        data.searchPreloadDateTime.get()
                ),
                "Preload Filters Open" to data.filtersOpened.get(),
                "Preload Filters Interaction" to data.filtersInteracted.get(),
                "Preload Map Open" to data.mapOpened.get(),
                "Preload Hotel Open" to (data.uniqueHotelsOpens.get() > 0),
                "Preload Hotels Impressions" to data.uniqueHotelsImpressions.get(),
                "Preload Finish State" to appAnalyticsData.currentSearchStateScreen.get()
        )
        // Map `+` lets the right-hand map win on a key clash, so the common params override any
        // identically named key to their left.
        return payload + preparePreloadGatesDuration(data.resultsGatesDurationMap) + prepareAmplitudeSearchCommonParams()
    }

    /**
     * Emits one key per gate, measured from search start to that gate's results time. The key is
     * lower-cased and then capitalised, so "GATEONE" becomes "Results Gateone Duration". Keys that
     * differ only in case collapse into one entry, and associate keeps the last.
     */
    private fun preparePreloadGatesDuration(map: Map<String, LocalDateTime>): Map<String, Long> {
        val start = data.searchStartDateTime.get()
        return map.entries.toTypedArray().associate { (gateKey, gateResultsReceived) ->
            String.format("Results %s Duration", gateKey.toLowerCase().capitalize()) to
                    ChronoUnit.SECONDS.between(start, gateResultsReceived)
        }
    }

    /**
     * Combines currency and repeat flag with the common and referrer fields. Previous-search
     * fields are appended only when a previous search date is stored.
     */
    private fun prepareAmplitudeSearchStartedParams(): Map<String, Any?> {
        val payload = mapOf(
                "Search Currency" to data.searchCurrency.get(),
                "Search Repeat" to data.searchRepeat.get()
        ) +
                prepareAmplitudeSearchCommonParams() +
                prepareAmplitudeSearchReferrerParams()
        val previousSearch = prepareAmplitudePreviousSearchParams()
        return (if (analyticsPreferences.getPreviousSearchDate().isSet()) {
            payload + previousSearch
        } else payload)
    }

    private fun prepareAmplitudeSearchPreloadParams(): Map<String, Any?> {
        val payload = mapOf(
                "Search ID" to data.searchId.get(),
                "Preload Duration" to ChronoUnit.SECONDS.between(
                        data.searchStartDateTime.get(),
                        data.searchPreloadDateTime.get()
                )
        )
        return payload + prepareAmplitudeSearchCommonParams()
    }

    /**
     * User properties are sent with the start event and carry the current remote-config A/B flags.
     */
    private fun prepareAmplitudeSearchStartedUserParams(): Map<String, Any?> {
        return mapOf(
                "AB Test: Live Results" to remoteConfig.abLiveSearchEnabled(),
                "AB Test: Avuxi Scores Lowest Rating" to remoteConfig.abAvuxiLowestRating()
        )
    }

    /**
     * Check-in and check-out are formatted with AppsFlyer's own date format. Unlike the Amplitude
     * payloads, no empty-string filtering is done here.
     */
    private fun prepareAppsFlyerSearchStartedParams(): Map<String, Any?> {
        return mapOf(
                "af_date_a" to data.searchCheckIn.get()
                        .format(AppsflyerTracker.APPS_FLYER_DATE_FORMAT),
                "af_date_b" to data.searchCheckOut.get()
                        .format(AppsflyerTracker.APPS_FLYER_DATE_FORMAT),
                "af_city" to data.searchLatinCityName.get(),
                "af_region" to data.searchLatinFullName.get(),
                "af_country" to data.searchLatinCountry.get(),
                "af_num_adults" to data.searchAdultsCount.get(),
                "af_num_children" to data.searchKidsCount.get(),
                "af_content_type" to data.appsFlyerSearchType.get(),
                "af_search_string" to data.localizedSearchName.get()
        )
    }

    /**
     * The content type is fixed to "hotel". The Latin city name is sent as both description and
     * city, the full name as both destination and region, and the currency under two keys.
     */
    private fun prepareFacebookSearchParams(): Map<String, Any?> {
        return mapOf(
                "fb_content_type" to "hotel",
                "fb_description" to data.searchLatinCityName.get(),
                "fb_destination" to data.searchLatinFullName.get(),
                "fb_checkin_date" to data.searchCheckIn.get()
                        .format(FacebookTracker.FACEBOOK_DATE_FORMAT),
                "fb_checkout_date" to data.searchCheckOut.get()
                        .format(FacebookTracker.FACEBOOK_DATE_FORMAT),
                "fb_currency" to data.searchCurrency.get(),
                "fb_purchase_currency" to data.searchCurrency.get(),
                "fb_city" to data.searchLatinCityName.get(),
                "fb_region" to data.searchLatinFullName.get(),
                "fb_num_adults" to data.searchAdultsCount.get(),
                "fb_num_children" to data.searchKidsCount.get(),
                "fb_content_id" to data.searchHotelsTop.get()
        )
    }

    /**
     * Firebase takes a Bundle rather than a map. Value is the DateUtils.daysBetween result for
     * check-in and today, sent as a string.
     */
    private fun prepareFirebaseSearchStartedParams(): Bundle {
        return bundleOf(
                "Label" to data.firebaseSearchType.get(),
                "Value" to DateUtils.daysBetween(
                        data.searchCheckIn.get(),
                        DateUtils.today()
                ).toString()
        )
    }

    private fun prepareAmplitudePreviousSearchParams(): Map<String, Any?> {
        // Despite the name, this divides milliseconds into seconds, so 90_500 ms since the
        // previous search becomes 90; integer division truncates.
        val hour = 1000L //milli to seconds
        return mapOf(
                "Previous Search Date" to analyticsPreferences.getPreviousSearchDate().get()
                        .format(AmplitudeTracker.AMPLITUDE_DATE_FORMAT),
                "Previous Search Start" to (
                        (System.currentTimeMillis() -
                                analyticsPreferences.getPreviousSearchDate().get()
                                        .getTimeUTC()) / hour),
                "Previous Search Finish" to (
                        (System.currentTimeMillis() -
                                analyticsPreferences.getPreviousSearchFinishDate().get()
                                        .getTimeUTC()) / hour),
                "Previous Search Stage" to analyticsPreferences.getPreviousSearchStage().get()
        ).filter {
            // As with the common params, only empty strings are removed, for example an empty
            // stored stage.
            when (val value = it.value) {
                is String -> value.isNotEmpty()
                else -> true
            }
        }
    }

    /**
     * Referrer fields come from app-wide data set before the search, and they are not filtered for
     * empty values.
     */
    private fun prepareAmplitudeSearchReferrerParams(): Map<String, String> {
        return mapOf(
                "Search Referrer" to appAnalyticsData.searchReferrer.get(),
                "Search Referrer Button" to appAnalyticsData.searchReferrerButton.get()
        )
    }

    /**
     * Packs token, hotel id, search id, lowest USD price and source name into one pipe-separated
     * value. A missing offer price appears as the text "null", as in "tok|42|s1|null|LIST".
     */
    private fun prepareFlurryHotelImpressionParams(
            impression: SearchAnalyticsEvent.HotelImpression
    ): Map<String, String> {
        return mapOf(
                "TokenHotel" to listOf(
                        appAnalyticsData.mobileToken.get(),
                        impression.hotel.hotel.id,
                        impression.searchId,
                        impression.hotel.minPriceOffer?.priceInUsd,
                        impression.source.name
                ).joinToString(separator = "|")
        )
    }

    /**
     * Uses the same field order as impressions, so impression and interaction records can be
     * matched on these fields.
     */
    private fun prepareFlurryHotelInteractionParams(
            interaction: SearchAnalyticsEvent.HotelInteraction
    ): Map<String, String> {
        return mapOf(
                "TokenHotel" to listOf(
                        appAnalyticsData.mobileToken.get(),
                        interaction.hotel.hotel.id,
                        interaction.searchId,
                        interaction.hotel.minPriceOffer?.priceInUsd,
                        interaction.source.name
                ).joinToString(separator = "|")
        )
    }
}
