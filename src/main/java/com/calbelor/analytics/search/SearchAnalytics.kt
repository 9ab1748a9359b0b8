/*
 * Turns recorded search state into statistics events: each incoming search event is matched by
 * type, its key/value params are assembled from the search data, app data and stored preferences,
 * and the result is passed to the tracker with custom-param keys. Shared search fields come from
 * prepareSearchCommonParams, which the start and results branches merge in. Maps are joined with
 * +, so on a duplicate key the value from the later map wins.
 */
package com.calbelor.analytics.search

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsData
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Holds no state of its own; every value is read through the injected data holders at the moment
 * an event is sent.
 */
class SearchAnalytics(
    val statisticsTracker: StatisticsTracker,
    val appAnalyticsData: AppAnalyticsData,
    val searchAnalyticsData: SearchAnalyticsData,
    val searchAnalyticsPreferences: SearchAnalyticsPreferences
) {

    // Empty string values are left out of the params
    fun prepareSearchCommonParams(): Map<String, Any?> =
        mapOf(
            "Search Date" to searchAnalyticsData.searchStartDateTime.get().format(STATISTICS_DATE_FORMAT),
            "Search Type" to searchAnalyticsData.searchType.get(),
            "Search Name" to searchAnalyticsData.searchName.get(),
            "Search Depth" to searchAnalyticsData.searchDepth.get(),
            "Search Length" to searchAnalyticsData.searchLength.get(),
            "Search Adults" to searchAnalyticsData.searchAdultsCount.get(),
            "Search Kids" to searchAnalyticsData.searchKidsCount.get(),
            "Search Default" to searchAnalyticsData.searchDefault.get(),
            "Search Location ID" to searchAnalyticsData.searchLocationId.get(),
            "Search Hotel ID" to searchAnalyticsData.hotelId.get(),
            "Orientation" to appAnalyticsData.screenOrientation.get(),
            "SplitView" to appAnalyticsData.splitView.get()
        ).filter { it.value !is String || (it.value as String).isNotEmpty() }

    /**
     * Any event type not matched below is not tracked at all, because this when has no else
     * branch.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is SearchAnalyticsEvent.SearchStarted -> {
                // Own start params come first, then the common ones, then the referrer pair, which
                // is not filtered and so may carry empty strings. The previous-search block comes
                // last. Its durations are whole seconds from the stored previous start or finish
                // up to now: a previous start at 10:00:00 and now 10:02:30 gives 150.
                val params = mapOf(
                    "Search Currency" to searchAnalyticsData.searchCurrency.get(),
                    "Search Repeat" to searchAnalyticsData.searchRepeat.get(),
                    "Request Source" to appAnalyticsData.searchStartSource.get()
                ).filter { it.value !is String || (it.value as String).isNotEmpty() } +
                    prepareSearchCommonParams() + mapOf(
                    "Search Referrer" to appAnalyticsData.searchReferrer.get(),
                    "Search Referrer Button" to appAnalyticsData.searchReferrerButton.get()
                ) +
                    mapOf(
                        "Previous Search Date" to
                            searchAnalyticsPreferences.previousSearchDate.get()
                                .format(STATISTICS_DATE_FORMAT),
                        "Previous Search Start" to
                            searchAnalyticsPreferences.previousSearchDate.get()
                                .until(LocalDateTime.now(), ChronoUnit.SECONDS),
                        "Previous Search Finish" to
                            searchAnalyticsPreferences.previousSearchFinishDate.get()
                                .until(LocalDateTime.now(), ChronoUnit.SECONDS),
                        "Previous Search Stage" to
                            searchAnalyticsPreferences.previousSearchStage.get()
                    ).filter { it.value !is String || (it.value as String).isNotEmpty() }.run {
                        // Previous search params are only sent once a previous search was recorded
                        if (searchAnalyticsPreferences.previousSearchDate.isSet()) {
                            // The label points at the filtered previous-search map, so it is kept
                            // as is.
                            this@run
                        } else {
                            // Replaces the already computed previous-search values, so none of
                            // them reach the params when no previous date is stored.
                            emptyMap()
                        }
                    }

                // Along with the event, the HotelsRequests property is incremented once per
                // started search.
                statisticsTracker.trackEvent(
                    StatisticsEvent.HotelsRequest,
                    params.mapKeys { StatisticsParam.CustomParam(it.key) },
                    StatisticsProperty.Operation.Increment(
                        StatisticsProperty.HotelsRequests
                    )
                )
            }
            is SearchAnalyticsEvent.SearchError ->
                statisticsTracker.trackEvent(
                    StatisticsEvent.ErrorSearchHotels,
                    mapOf(
                        "Exception name" to event.error.javaClass.simpleName,
                        "Exception message" to event.error.message
                    ).mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            is SearchAnalyticsEvent.ResultsReceived -> {
                // A marketing SearchSuccess event goes out first, and the HotelsResults event
                // follows with the detailed stats.
                statisticsTracker.trackEvent(
                    StatisticsEvent.SearchSuccess,
                    searchAnalyticsData.toMarketingParams(searchAnalyticsData.contentId.get())
                )

                // Captured once so that every per-gate duration below is measured from the same
                // start.
                val searchStartDateTime = searchAnalyticsData.searchStartDateTime.get()
                // Durations are whole seconds between stored times. With start 10:00:00, preload
                // 10:00:04 and finish 10:00:15 this gives Results Duration 15, Results Loading
                // Duration 11 and Preload Duration 4. Each gate entry gets a key made by
                // lowercasing and capitalising the gate name, so a key "FAST" becomes "Results
                // Fast Duration". Preload Hotel Open is true only when at least one hotel was
                // opened.
                val searchStats = mapOf(
                    "Search ID" to searchAnalyticsData.searchId.get(),
                    "Results Items" to searchAnalyticsData.resultsHotels.get(),
                    "Results Available" to searchAnalyticsData.resultsAvailable.get(),
                    "Results Soldout" to searchAnalyticsData.resultsSoldOut.get(),
                    "Results Norooms" to searchAnalyticsData.resultsNoRooms.get(),
                    "Results Highlighted" to searchAnalyticsData.resultsHighlighted.get(),
                    "Results Gates" to searchAnalyticsData.resultsGates.get(),
                    "Results Badges" to searchAnalyticsData.resultsBadges.get(),
                    "Results Lowest Price" to searchAnalyticsData.resultsLowestPrice.get(),
                    "Results Duration" to searchAnalyticsData.searchStartDateTime.get()
                        .until(searchAnalyticsData.searchFinishDateTime.get(), ChronoUnit.SECONDS),
                    "Results Loading Duration" to searchAnalyticsData.searchPreloadDateTime.get()
                        .until(searchAnalyticsData.searchFinishDateTime.get(), ChronoUnit.SECONDS),
                    "Preload Duration" to searchAnalyticsData.searchStartDateTime.get()
                        .until(searchAnalyticsData.searchPreloadDateTime.get(), ChronoUnit.SECONDS),
                    "Search Auto" to appAnalyticsData.searchAuto.get(),
                    "Preload Filters Open" to searchAnalyticsData.filtersOpened.get(),
                    "Preload Filters Interaction" to searchAnalyticsData.filtersInteracted.get(),
                    "Preload Map Open" to searchAnalyticsData.mapOpened.get(),
                    "Preload Hotel Open" to (searchAnalyticsData.uniqueHotelsOpens.get() > 0),
                    "Preload Hotels Impressions" to searchAnalyticsData.uniqueHotelsImpressions.get(),
                    "Preload Finish State" to appAnalyticsData.currentSearchStateScreen.get(),
                    "Request Source" to appAnalyticsData.searchStartSource.get()
                ) + searchAnalyticsData.resultsGatesDurationMap.mapKeys { "Results ${it.key.toLowerCase().capitalize()} Duration" }
                    .mapValues { searchStartDateTime.until(it.value, ChronoUnit.SECONDS) } +
                    prepareSearchCommonParams()

                // Drops empty strings and negative Int values. The durations come from until as
                // Long, not Int, so the negative check does not apply to them.
                statisticsTracker.trackEvent(
                    StatisticsEvent.HotelsResults,
                    searchStats
                        .filter { it.value !is String || (it.value as String).isNotEmpty() }
                        .filter { it.value !is Int || (it.value as Int) >= 0 }
                        .mapKeys { StatisticsParam.CustomParam(it.key) },
                    StatisticsProperty.Operation.Increment(
                        StatisticsProperty.HotelsResults
                    )
                )
            }
            is SearchAnalyticsEvent.NotificationSend -> {
                // Sent without filtering, so empty or null values reach the tracker unchanged.
                statisticsTracker.trackEvent(
                    StatisticsEvent.NotificationSend,
                    mapOf(
                        "Search ID" to searchAnalyticsData.searchId.get(),
                        "Notification Referrer" to searchAnalyticsData.notificationReferrerValue.get(),
                        "Notification Type" to searchAnalyticsData.notificationTypeValue.get()
                    ).mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            is SearchAnalyticsEvent.HotelImpression -> {
                // The five parts are joined with "|" in fixed order: mobile token, hotel id,
                // search id, minimum price in USD, source name. With no minimum-price offer the
                // fourth part renders as "null", giving a value such as "T|H|S|null|N".
                val tokenValue = listOf(
                    appAnalyticsData.mobileToken.get(),
                    event.hotel.hotel.id,
                    event.searchId,
                    event.hotel.minPriceOffer?.priceInUsd,
                    event.source.name
                ).joinToString("|")

                // The whole token goes in as the single TokenHotel param.
                statisticsTracker.trackEvent(
                    StatisticsEvent.HotelImpression,
                    mapOf(
                        "TokenHotel" to tokenValue
                    ).mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            is SearchAnalyticsEvent.HotelInteraction -> {
                // Built the same way as the impression token, so both events carry tokens in the
                // same format.
                val tokenValue = listOf(
                    appAnalyticsData.mobileToken.get(),
                    event.hotel.hotel.id,
                    event.searchId,
                    event.hotel.minPriceOffer?.priceInUsd,
                    event.source.name
                ).joinToString("|")

                // Differs from the impression branch only in the event it tracks.
                statisticsTracker.trackEvent(
                    StatisticsEvent.HotelInteraction,
                    mapOf(
                        "TokenHotel" to tokenValue
                    ).mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
        }
    }

    companion object {
        /**
         * Renders times as 24-hour text such as "2024-01-05 14:03:09". The US locale keeps the
         * output the same whatever the device locale is.
         */
        val STATISTICS_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
