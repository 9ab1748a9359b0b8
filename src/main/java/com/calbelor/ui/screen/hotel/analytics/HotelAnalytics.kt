/*
 * Turns the per-hotel values in HotelAnalyticsData, plus app data and optional search analytics,
 * into named parameter maps. It reports those maps to StatisticsTracker when sendEvent receives a
 * hotel screen event. The prepare methods build on one another: opened params embed the common
 * block, closed params embed opened params, select params embed both plus the select block, and
 * frame params embed select params. One tracked event can therefore read dozens of fields at the
 * moment it is sent. Maps are joined with Kotlin's plus, where a key in the right-hand map
 * replaces the same key on the left. Most payloads drop empty strings before each key is wrapped
 * as a custom statistics param.
 */
package com.calbelor.ui.screen.hotel.analytics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.analytics.search.toMarketingParams
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; every prepare call reads the current values from the injected data
 * holders, so a payload reflects the screen's state at the moment sendEvent runs. When
 * searchAnalytics is null, every search block used below becomes an empty map instead of failing.
 */
class HotelAnalytics(
    val analyticsData: HotelAnalyticsData,
    val appAnalyticsData: AppAnalyticsData,
    val searchAnalyticsData: SearchAnalyticsData?,
    val searchAnalytics: SearchAnalytics?,
    val statisticsTracker: StatisticsTracker
) {

    /**
     * The shared block embedded in almost every payload: hotel identity, list position, offer and
     * upsale facts, content counts, plus two app-level keys (Orientation, SplitView). Nothing is
     * filtered here, so empty strings and nulls stay until a caller applies its own filter.
     */
    fun prepareCommonHotelOpenedParams(): Map<String, Any?> {
        return mapOf(
            "Hotel ID" to analyticsData.hotelId.get(),
            "Hotel Name" to analyticsData.hotelName.get(),
            "Hotel City ID" to analyticsData.cityId.get(),
            "Hotel City Name" to analyticsData.cityName.get(),
            "Hotel Country ID" to analyticsData.countryId.get(),
            "Hotel Country Name" to analyticsData.countryName.get(),
            "Hotel District ID" to analyticsData.districtId.get(),
            "Hotel Referrer" to analyticsData.referrer.get(),
            "Hotel View" to analyticsData.sourceView.get(),
            "Hotel Sort" to analyticsData.sortType.get(),
            "Hotel Position" to analyticsData.position.get(),
            "Hotel Favorite" to analyticsData.actualInFavorites.get(),
            "Hotel Gate Name" to analyticsData.bestOfferGateName.get(),
            "Hotel Offer Price" to analyticsData.minOfferPriceUsd.get(),
            "Hotel Partners" to analyticsData.partnersCount.get(),
            "Hotel Offers" to analyticsData.offersCount.get(),
            "Hotel Any Room Photos" to analyticsData.anyRoomHasPhotos.get(),
            "Hotel Best Price Photos" to analyticsData.bestOfferRoomHasPhotos.get(),
            "Hotel Smart Reviews" to analyticsData.hasSmartReviews.get(),
            "Hotel Photos Before" to analyticsData.photosCountViewedBefore.get(),
            "Hotel Rank" to analyticsData.rank.get(),
            "Hotel Bookings" to analyticsData.bookingsAmount.get(),
            "Hotel Type" to analyticsData.hotelType.get(),
            "Hotel Rentals" to analyticsData.rentalsType.get(),
            "Hotel Offer Type" to analyticsData.offerType.get(),
            "Hotel Highlighted" to analyticsData.priceHighlighted.get(),
            "Hotel Discount" to analyticsData.hasDiscount.get(),
            "Hotel All Badges" to analyticsData.badges.get(),
            "Hotel Results Badges" to analyticsData.resultsBadges.get(),
            "Hotel Results Badges Count" to analyticsData.resultsBadgesCount.get(),
            "Hotel Stars" to analyticsData.stars.get(),
            "Hotel Rating" to analyticsData.rating.get(),
            "Hotel Labels" to analyticsData.bestOfferLabelsCount.get(),
            "Hotel Day Price" to analyticsData.minOfferPricePerDay.get(),
            "Hotel Upsale" to analyticsData.upsaleShowed.get(),
            "Hotel Upsale Type" to analyticsData.upsaleType.get(),
            "Hotel Upsale Food" to analyticsData.upsaleFood.get(),
            "Hotel Upsale Amount" to analyticsData.upsaleAmount.get(),
            "Hotel Amenities" to analyticsData.amenitiesCount.get(),
            "Hotel Photos" to analyticsData.photosCount.get(),
            "Hotel Reviews" to analyticsData.reviewsCount.get(),
            "Orientation" to appAnalyticsData.screenOrientation.get(),
            "SplitView" to appAnalyticsData.splitView.get(),
            "Hotel Banner" to analyticsData.hotelBanner.get()
        )
    }

    fun prepareContentId(): String {
        // For example, a hotel id of 42 yields "hotel_id:42"; this string is the content id passed
        // to the marketing params of ContentView and BeginCheckout.
        return "hotel_id:${analyticsData.hotelId.get()}"
    }

    fun prepareFavoriteParams(): Map<String, Any?> {
        // Like Referrer is always the constant "hotel" for both like and unlike events.
        val favoriteParams = mapOf<String, Any?>(
            "Search ID" to analyticsData.searchId.get(),
            "Search Results" to analyticsData.searchFinished.get(),
            "Like Referrer" to "hotel"
        )
        val commonHotelOpenedParams = prepareCommonHotelOpenedParams()
        // The common block is on the right, so it wins on any shared key. The filter removes only
        // empty strings: null passes because null !is String is true, and false, 0 and non-empty
        // strings pass too.
        return (favoriteParams + commonHotelOpenedParams).filterValues { it !is String || it.isNotEmpty() }
    }

    fun prepareFrameOpenedParams(): Map<String, Any?> {
        // A collection of (room id, gate id, referrer source) triples; this class only reads it
        // and never adds to it.
        val clickRepeat = analyticsData.clickRepeat
        // Click Repeat is true only when the current room id, gate id and referrer source form a
        // triple already present in clickRepeat. For example, clicking the same room at the same
        // gate from the same source a second time gives true, if the triple was recorded
        // elsewhere.
        val frameParams = mapOf(
            "Click Referrer" to analyticsData.clickReferrer.get(),
            "Click Repeat" to clickRepeat.contains(
                Triple(
                    analyticsData.clickRoomId.get(),
                    analyticsData.clickGateId.get(),
                    analyticsData.clickReferrer.source
                )
            )
        )
        // Select params are on the right and win on any collision. The two click entries are not
        // filtered here, so an empty Click Referrer string is kept.
        return frameParams + prepareHotelSelectParams()
    }

    fun prepareHotelClosedParams(): Map<String, Any?> {
        // Opened params already contain the search block and the common block, so the closed
        // payload starts from the full opened payload.
        val hotelOpenedParams = prepareHotelOpenedParams()
        // These are mostly per-visit usage flags and counters; Hotel Duration reads
        // screenDuration.seconds rather than a get() value.
        val hotelClosedParams = mapOf<String, Any?>(
            "Hotel Head Gallery Viewed" to analyticsData.appBarGalleryOpened.get(),
            "Hotel Head Gallery Swiped" to analyticsData.appBarGallerySwipeCount.get(),
            "Hotel Room Gallery Viewed" to analyticsData.roomGalleryViewed.get(),
            "Hotel Reviews Viewed" to analyticsData.reviewsViewed.get(),
            "Hotel Reviews on BookingCom" to analyticsData.bookingReviewsViewed.get(),
            "Hotel Distance Viewed" to analyticsData.hotelDistanceViewed.get(),
            "Hotel User Reviews Viewed" to analyticsData.userReviewsViewed.get(),
            "Hotel Smart Reviews Viewed" to analyticsData.smartReviewsViewed.get(),
            "Hotel Reviews Swiped" to analyticsData.reviewsSwipeCount.get(),
            "Hotel Rates Viewed" to analyticsData.offersViewed.get(),
            "Hotel Map Viewed" to analyticsData.mapViewed.get(),
            "Hotel Routed" to analyticsData.routeViewed.get(),
            "Hotel Clicked" to analyticsData.browserViewed.get(),
            "Hotel Duration" to analyticsData.screenDuration.seconds,
            "Hotel Loaded" to analyticsData.dataLoaded.get(),
            "Hotel Upsale Usage" to analyticsData.upsaleUsage.get(),
            "Hotel Favorite" to analyticsData.actualInFavorites.get()
        )
        val commonHotelOpenedParams = prepareCommonHotelOpenedParams()
        // Right-most maps win: the closed block overrides opened values, and the recomputed common
        // block overrides both. For example, Hotel Favorite appears in both the closed and common
        // blocks, and the common entry ends up in the result; both read actualInFavorites.
        return (hotelOpenedParams + hotelClosedParams + commonHotelOpenedParams).filterValues {
            it !is String || it.isNotEmpty()
        }
    }

    fun prepareHotelOpenedParams(): Map<String, Any?> {
        val hotelParams = mapOf(
            "Search ID" to analyticsData.searchId.get(),
            "Search Results" to analyticsData.searchFinished.get()
        )
        // Search params sit between the hotel ids and the common block, so a common key replaces a
        // search key of the same name.
        val searchParams = searchAnalytics?.prepareSearchCommonParams() ?: emptyMap()
        val commonParams = prepareCommonHotelOpenedParams()
        return (hotelParams + searchParams + commonParams).filterValues { it !is String || it.isNotEmpty() }
    }

    fun prepareHotelRoomSelectParams(): Map<String, Any?> {
        val searchParams = searchAnalytics?.prepareSearchCommonParams() ?: emptyMap()
        val commonParams = prepareCommonHotelOpenedParams()
        // Unlike the other builders, no empty-string filter runs here, so empty strings reach the
        // tracker. Room Select Referer is appended last and overrides any earlier key with that
        // name.
        return searchParams + commonParams + ("Room Select Referer" to analyticsData.roomSelectReferrer.get())
    }

    fun prepareHotelSelectParams(): Map<String, Any?> {
        // Describes the clicked room and gate; the same three values also form part of the Click
        // Repeat triple.
        val selectParams = mapOf(
            "Room ID" to analyticsData.clickRoomId.get(),
            "Gate ID" to analyticsData.clickGateId.get(),
            "Gate Name" to analyticsData.clickGateName.get()
        )
        val hotelOpenedParams = prepareHotelOpenedParams()
        // The closed params already include the opened params, so the opened fields are read twice
        // per call; the later copy wins, and it reads the same fields.
        val hotelClosedParams = prepareHotelClosedParams()
        val selectCommonParams = prepareSelectCommonParams()
        // Hotel Clicked and Hotel Duration, which come from the closed block, are removed after
        // merging, so select events never carry them. The select block is merged last and wins on
        // collisions.
        return (selectParams + hotelOpenedParams + hotelClosedParams + selectCommonParams)
            .minus(setOf("Hotel Clicked", "Hotel Duration"))
            .filterValues { it !is String || it.isNotEmpty() }
    }

    /**
     * Describes the offer the user chose; these fields are also reused by the booking prediction
     * payload.
     */
    fun prepareSelectCommonParams(): Map<String, Any?> {
        val params = mapOf(
            "Select Referrer" to analyticsData.selectReferrer.get(),
            "Select Lowest Price" to analyticsData.selectLowestPrice.get(),
            "Select Upsale" to analyticsData.selectUpsale.get(),
            "Select Upsale Bed" to analyticsData.selectUpsaleBed.get(),
            "Select Private Fare" to analyticsData.selectPrivateFare.get(),
            "Select Offer Price" to analyticsData.selectOfferPrice.get(),
            "Select Day Price" to analyticsData.selectDayPrice.get(),
            "Select Room Type" to analyticsData.selectRoomType.get(),
            "Select Labels" to analyticsData.selectLabels.get(),
            "Select Bank Card" to analyticsData.selectBankCard.get(),
            "Select Pay Now" to analyticsData.selectPayNow.get(),
            "Select Pay Later" to analyticsData.selectPayLater.get(),
            "Select Cancellation" to analyticsData.selectCancellation.get(),
            "Select Bathroom" to analyticsData.selectBathroom.get(),
            "Select Food" to analyticsData.selectFood.get(),
            "Select Bed" to analyticsData.selectBed.get(),
            "Select View" to analyticsData.selectView.get(),
            "Select Smoking" to analyticsData.selectSmoking.get(),
            "Select Last Room" to analyticsData.selectLastRoom.get(),
            "Select Included Taxes" to analyticsData.selectIncludedTaxes.get(),
            "Select Excluded Taxes" to analyticsData.selectExcludedTaxes.get(),
            "Select Diff Food" to analyticsData.selectDiffFood.get(),
            "Select Diff Food Actual" to analyticsData.selectDiffFoodActual.get(),
            "Select Diff Cancellation" to analyticsData.selectDiffCancellation.get(),
            "Select Diff View" to analyticsData.selectDiffView.get(),
            "Select Diff Beds" to analyticsData.selectDiffBeds.get(),
        )
        // Only empty strings are dropped; unset nulls and false flags still go out.
        return params.filterValues { it !is String || it.isNotEmpty() }
    }

    /**
     * The when is a statement with no else branch, so an AnalyticsEvent that is not one of the
     * listed HotelAnalyticsEvent types is ignored silently. Each branch rebuilds its payload from
     * current data, so calling the same event twice can send different values.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is HotelAnalyticsEvent.OnOpenHotelScreen -> {
                // Besides the event, the tracker is asked to increment the HotelsOpens user
                // property.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelOpen,
                    params = prepareHotelOpenedParams().mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsOpens)
                )
                // A second event follows the hotel open. toMarketingParams is called on the
                // nullable searchAnalyticsData, and the content id identifies the hotel.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.ContentView,
                    params = searchAnalyticsData.toMarketingParams(prepareContentId())
                )
            }
            is HotelAnalyticsEvent.OnHotelOpen -> {
                // The != true comparison makes a null searchAnalyticsData count as "not
                // contained"; the safe call on the next line then skips the add, so nothing fails.
                // For example, opening hotel 42 twice stores it once. No tracker event is sent for
                // this case.
                if (searchAnalyticsData?.uniqueHotelsOpens?.contains(event.hotelId) != true) {
                    searchAnalyticsData?.uniqueHotelsOpens?.addData(event.hotelId)
                }
            }
            is HotelAnalyticsEvent.OnCloseHotelScreen -> {
                // Sent without a property operation, unlike the open event.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelClose,
                    params = prepareHotelClosedParams().mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnAddedToFavorite -> {
                // Like and unlike share the same payload; only the event and the direction of the
                // HotelsFavorites counter differ.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelLike,
                    params = prepareFavoriteParams().mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsFavorites)
                )
            }
            is HotelAnalyticsEvent.OnRemovedFromFavorite -> {
                // Decrements the counter that the like branch increments, so a like followed by an
                // unlike returns it to its earlier value.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelUnlike,
                    params = prepareFavoriteParams().mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Decrement(StatisticsProperty.HotelsFavorites)
                )
            }
            is HotelAnalyticsEvent.OnHotelShare -> {
                // Sharing Menu maps the boolean to a label: true gives "custom" and false gives
                // "system".
                val params = mapOf(
                    "Search ID" to analyticsData.searchId.get(),
                    "Search Results" to analyticsData.searchFinished.get(),
                    "Hotel ID" to analyticsData.hotelId.get(),
                    "Hotel Day Price" to analyticsData.minOfferPricePerDay.get(),
                    "Sharing Shortcut" to analyticsData.sharingShortcut.get(),
                    "Sharing Menu" to if (analyticsData.shareCustomMenuValue.get()) "custom" else "system",
                    "Sharing Type" to analyticsData.shareTypeValue.get(),
                    "Sharing Referrer" to analyticsData.shareReferrerValue.get()
                )
                // This uses only the common block, not the opened params, so the search block is
                // not part of the share payload.
                val hotelOpenedParams = prepareCommonHotelOpenedParams()
                // The common block is on the right, so its Hotel ID and Hotel Day Price replace
                // the share map's entries; both read the same fields.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelShare,
                    params = (params + hotelOpenedParams)
                        .filterValues { it !is String || it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsShares)
                )
            }
            is HotelAnalyticsEvent.OnHotelRoomSelectOpened -> {
                // The room select open and the booking room select events send an identical,
                // unfiltered payload under different event names.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelRoomSelectOpen,
                    params = prepareHotelRoomSelectParams().mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnHotelBookingRoomSelect -> {
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelBookingRoomSelect,
                    params = prepareHotelRoomSelectParams().mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnConfirmOpened -> {
                // The payload is the merged select params without Hotel Clicked and Hotel
                // Duration, together with a HotelsSelects increment.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelSelect,
                    params = prepareHotelSelectParams().mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsSelects)
                )
            }
            is HotelAnalyticsEvent.OnFrameOpened -> {
                // Opening the booking frame sends two events: HotelClick with a HotelsClicks
                // increment, then BeginCheckout with marketing params for the same content id.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelClick,
                    params = prepareFrameOpenedParams().mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsClicks)
                )
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.BeginCheckout,
                    params = searchAnalyticsData.toMarketingParams(prepareContentId())
                )
            }
            is HotelAnalyticsEvent.OnFrameClosed -> {
                // Both durations are taken in whole seconds from their duration holders.
                val params = mapOf(
                    "Browser Duration" to analyticsData.clickDuration.seconds,
                    "Browser Loaded" to analyticsData.clickLoaded.get(),
                    "Browser URI" to analyticsData.clickUri.get(),
                    "Gate Loading Duration" to analyticsData.gateLoadingDuration.seconds
                )
                val frameOpenedParams = prepareFrameOpenedParams()
                // The frame params are on the right and win on any collision with the browser
                // keys. The whole map is filtered again, which also removes an empty Click
                // Referrer string that the frame params keep.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelCheckoutClose,
                    params = (params + frameOpenedParams)
                        .filterValues { it !is String || it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnBrowserHelpRequested -> {
                // Same browser trio as the close event, plus the user's Feedback value.
                val params = mapOf(
                    "Browser Duration" to analyticsData.clickDuration.seconds,
                    "Browser Loaded" to analyticsData.clickLoaded.get(),
                    "Browser URI" to analyticsData.clickUri.get(),
                    "Feedback" to analyticsData.browserFeedback.get()
                )
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelCheckoutFeedback,
                    params = (params + prepareFrameOpenedParams())
                        .filterValues { it !is String || it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnExternalBrowserOpened -> {
                // Same browser trio with no feedback, sent when the booking page leaves for an
                // external browser.
                val params = mapOf(
                    "Browser Duration" to analyticsData.clickDuration.seconds,
                    "Browser Loaded" to analyticsData.clickLoaded.get(),
                    "Browser URI" to analyticsData.clickUri.get()
                )
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelCheckoutExternal,
                    params = (params + prepareFrameOpenedParams())
                        .filterValues { it !is String || it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnOutOfDateBooking -> {
                // No empty-string filter is applied here. Both time values convert milliseconds to
                // minutes by truncation: 125000 ms becomes 2 and 59999 ms becomes 0.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelOutdate,
                    params = mapOf(
                        "Search ID" to analyticsData.searchId.get(),
                        "Hotel ID" to analyticsData.hotelId.get(),
                        "Gate ID" to analyticsData.clickGateId.get(),
                        "Offer ID" to analyticsData.outdateRoomId.get(),
                        "Outdate Type" to analyticsData.outdateFromTime.get(),
                        "Outdate Duration" to TimeUnit.MILLISECONDS.toMinutes(analyticsData.outdateTimeAmount.get()),
                        "Outdate Results Duration" to TimeUnit.MILLISECONDS.toMinutes(analyticsData.outdateTimeFromSearch.get())
                    )
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnHotelBookingPredicted -> {
                // Repeats the click fields and the Click Repeat triple check used by the frame
                // params, but under Prediction URI instead of Browser URI.
                val launchParams = mapOf(
                    "Browser Duration" to analyticsData.clickDuration.seconds,
                    "Prediction URI" to analyticsData.clickUri.get(),
                    "Room ID" to analyticsData.clickRoomId.get(),
                    "Gate ID" to analyticsData.clickGateId.get(),
                    "Gate Name" to analyticsData.clickGateName.get(),
                    "Click Referrer" to analyticsData.clickReferrer.get(),
                    "Click Repeat" to analyticsData.clickRepeat.contains(
                        Triple(
                            analyticsData.clickRoomId.get(),
                            analyticsData.clickGateId.get(),
                            analyticsData.clickReferrer.source
                        )
                    )
                )
                // The payload is built by putAll, where each later put overwrites earlier keys.
                val fullDataParams = mutableMapOf<String, Any?>()
                val searchAnalyticsParams = searchAnalytics?.prepareSearchCommonParams() ?: emptyMap()
                val hotelCommonData = prepareCommonHotelOpenedParams()
                val hotelOpenedData = prepareHotelClosedParams()
                val hotelSelectCommonData = prepareSelectCommonParams()
                fullDataParams.putAll(searchAnalyticsParams)
                fullDataParams.putAll(hotelCommonData)
                fullDataParams.putAll(hotelOpenedData)
                fullDataParams.putAll(hotelSelectCommonData)
                // The search block is put a second time, after the closed and select blocks, so
                // search values win over them on shared keys. The launch params go last and
                // override everything.
                fullDataParams.putAll(searchAnalytics?.prepareSearchCommonParams() ?: emptyMap())
                fullDataParams.putAll(launchParams)
                // No empty-string filter is applied, so empty strings and nulls are sent as they
                // are.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelPrediction,
                    params = fullDataParams.mapKeys { StatisticsParam.CustomParam(name = it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsPredictions)
                )
                // A second, parameterless event follows the HotelPrediction event.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.BookingPrediction
                )
            }
            is HotelAnalyticsEvent.OnOffersFiltersClosed -> {
                // Mutable so the optional View All entry can be added below.
                val offersFilterParams = mutableMapOf<String, Any?>(
                    "Filter Food" to analyticsData.offersFilterFood.get(),
                    "Filter Cancellation" to analyticsData.offersFilterCancellation.get(),
                    "Filter Pay Now" to analyticsData.offersFilterPayNow.get(),
                    "Filter Pay Later" to analyticsData.offersFilterPayLater.get(),
                    "Filter Double" to analyticsData.offersFilterBedTypeDouble.get(),
                    "Filter Twin" to analyticsData.offersFilterBedTypeTwin.get(),
                    "Filter Group" to analyticsData.offersFilterGroup.get()
                )
                // Filter View All is included only when the option is available. Otherwise the key
                // is absent, not false.
                if (analyticsData.offersFilterViewAllAvailable.get()) {
                    offersFilterParams["Filter View All"] = analyticsData.offersFilterViewAll.get()
                }
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelRoomsFilters,
                    params = offersFilterParams
                        .filterValues { it !is String || it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(name = it.key) }
                )
            }
            is HotelAnalyticsEvent.OnOffersOpened -> {
                // Sends only the event name, with no params and no property operation.
                statisticsTracker.trackEvent(StatisticsEvent.HotelDealsOpen)
            }
        }
    }
}
