/*
 * Fills the shared HotelAnalyticsData holder with hotel, offer, upsale and search facts, and
 * announces when the hotel screen's data is first ready. Subscribing to analyticsEvents starts
 * observeAnalyticsEvents, which zips hotel info, filtered offers and search parameters, writes
 * dozens of fields and pushes OnOpenHotelScreen into the relay. The fill methods are called
 * separately by the screen and write their own field groups: best offer upsale, browser click and
 * selection, and outdated offers. All methods write into the same analyticsData object, so a field
 * such as clickGateId holds whichever method wrote it last.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.Constants.HighlightType
import com.calbelor.analytics.Constants.UpsaleType
import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.hasSpecialOffer
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.sdk.engine.roomPhotoIds
import com.calbelor.sdk.engine.upsaleOfferWithAnotherBed
import com.calbelor.sdk.engine.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.view.hotel.labelsSize
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class HotelAnalyticsInteractor(
    private val initialData: HotelScreenInitialData,
    val analyticsData: HotelAnalyticsData,
    val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val searchRepository: SearchRepository,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A PublishRelay keeps no history and never terminates, so events pushed before a subscriber
     * attaches are lost, and errors from the source chain never reach subscribers because they are
     * logged instead.
     */
    val analyticsEventsStream = PublishRelay.create<HotelAnalyticsEvent>()

    /**
     * Each new subscription calls observeAnalyticsEvents again, so every subscriber adds another
     * zipped subscription to the disposable container.
     */
    fun analyticsEvents(): Observable<HotelAnalyticsEvent> =
        analyticsEventsStream.doOnSubscribe { observeAnalyticsEvents() }

    /**
     * Records whether the search has finished and which meal or cancellation upsale, if any, was
     * shown with the best offer.
     */
    fun fillBestOfferData(bestOfferModel: BestOfferModel) {
        // Only BestOfferInitial counts as unfinished; any other model marks the search as
        // finished.
        analyticsData.searchFinished.set(
            bestOfferModel !is BestOfferModel.BestOfferInitial
        )

        val upsaleModelItem = when (bestOfferModel) {
            is BestOfferModel.BestOfferFinal -> {
                // Only a final model carries upsale items, and just the first meal type item is
                // used even if several exist.
                bestOfferModel.upsaleModel.items.firstOrNull { it is UpsaleModel.MealTypeUpsaleModel }
            }
            else -> null
        }

        if (upsaleModelItem is UpsaleModel.MealTypeUpsaleModel) {
            analyticsData.apply {
                upsaleShowed.set(true)
                upsaleAmount.set(upsaleModelItem.extraPricePercent)
                upsaleType.set(
                    upsaleType.serialize(
                        if (upsaleModelItem.refundable) {
                            // A refundable meal upsale is reported as a cancellation upsale, a
                            // non-refundable one as a food upsale.
                            UpsaleType.CANCELLATION
                        } else {
                            UpsaleType.FOOD
                        }
                    )
                )
                upsaleFood.setData(upsaleModelItem.mealType)
            }
        } else {
            analyticsData.apply {
                // Without a meal upsale every upsale field is reset to its neutral value, so
                // values left by an earlier final model do not leak into the next report.
                upsaleShowed.set(false)
                upsaleAmount.set(0.0)
                upsaleType.set(upsaleType.serialize(UpsaleType.NONE))
                upsaleFood.set(upsaleFood.serialize(Proposal.MealType.NONE))
            }
        }
    }

    /**
     * Waits until an offer matching uniqueOfferId appears among all hotel offers, then writes
     * click and selection fields for that offer; the Single fails if the offer stream completes
     * before a match arrives.
     */
    fun fillBrowserData(source: BrowserSource, uniqueOfferId: Int): Single<Unit> =
        Observables.combineLatest(
            hotelOffersRepository.hotelDataWithAllOffers,
            hotelOffersRepository.searchParams.toObservable()
        )
            // The unique offer id is built from the gate id and the room id
            .filter { (hotel, _) ->
                hotel.offers.any { offer ->
                    offer.gate.id * 37 + offer.roomId == uniqueOfferId
                }
            }
            .firstOrError()
            .map { (hotel, searchParams) ->
                val offer = hotel.offers.first {
                    // For example, gate id 2 and room id 5 give 2 * 37 + 5 = 79, so uniqueOfferId
                    // 79 selects that offer; the filter above guarantees that first finds one.
                    it.gate.id * 37 + it.roomId == uniqueOfferId
                }
                analyticsData.apply {
                    clickRoomId.set(offer.roomId)
                    clickGateId.set(offer.gate.id)
                    clickGateName.set(offer.gate.name)
                    clickReferrer.setData(source)
                    // The key combines room, gate and source, so the same offer opened from a
                    // different screen counts as a new click.
                    val offerWithSource = Triple(offer.roomId, offer.gate.id, source)
                    // A repeated click is one whose offer and source were already stored
                    clickRepeat.offersWithSource[offerWithSource] =
                        clickRepeat.offersWithSource.containsKey(offerWithSource)
                    // The when lists all three BrowserSource values, so adding a new source forces
                    // this mapping to be updated.
                    selectReferrer.set(
                        selectReferrer.serialize(
                            when (source) {
                                BrowserSource.HOTEL -> SelectSource.HOTEL
                                BrowserSource.OFFERS -> SelectSource.OFFERS
                                BrowserSource.REVIEW -> SelectSource.REVIEW
                            }
                        )
                    )
                    // These flags compare by equality against the cheapest offer and the two
                    // upsale offers computed from the same hotel data.
                    selectLowestPrice.set(offer == hotel.minPriceOffer)
                    selectUpsale.set(offer == hotel.upsaleOfferWithBetterMealOrRefundable())
                    selectUpsaleBed.set(
                        offer == hotel.upsaleOfferWithAnotherBed(searchParams.guestsData.adults)
                    )
                    selectPrivateFare.set(offer.hasSpecialOffer())
                    selectOfferPrice.set(offer.priceInUsd.toInt())
                    // The division is done in doubles before truncating, for example 250.0 USD
                    // over 3 nights gives 83.33, stored as 83.
                    selectDayPrice.set((offer.priceInUsd / searchParams.calendarData.nightsCount).toInt())
                    selectRoomType.set(offer.name)
                    selectLabels.set(offer.options.labelsSize())
                    selectBankCard.set(!offer.options.cardNotRequired)
                    selectPayNow.set(offer.options.payNow)
                    selectPayLater.set(offer.options.payLater)
                    selectCancellation.set(offer.options.refundable)
                    selectBathroom.setData(offer.options.privateBathroom)
                    selectFood.setData(offer.options.mealType)
                    selectBed.setData(offer.options.bedType)
                    selectView.set(offer.options.view.isNotEmpty())
                    selectSmoking.set(offer.options.smoking)
                    // This flag is true whenever available is any nonzero value.
                    selectLastRoom.set(offer.options.available != 0)
                    selectIncludedTaxes.set(offer.taxes.any { !it.excluded })
                    selectExcludedTaxes.set(offer.taxes.any { it.excluded })
                    // Without a cheapest offer the difference fields are not touched and keep
                    // whatever value they held before.
                    hotel.minPriceOffer?.also { minPriceOffer ->
                        selectDiffFood.set(minPriceOffer.options.mealType != offer.options.mealType)
                        // Positive when the chosen offer's meal type ranks higher than the
                        // cheapest offer's, for example rank 3 against rank 1 gives 2.
                        selectDiffFoodActual.set(offer.options.mealType.rank - minPriceOffer.options.mealType.rank)
                        selectDiffCancellation.set(minPriceOffer.options.refundable != offer.options.refundable)
                        selectDiffView.set(minPriceOffer.options.view != offer.options.view)
                        selectDiffBeds.set(minPriceOffer.options.bedType != offer.options.bedType)
                    }
                }
            }

    /**
     * Records how long after the search start an offer was found outdated; it also overwrites
     * clickGateId, which fillBrowserData writes as well.
     */
    fun fillOutdateOfferData(roomId: Int, gateId: Int, searchStartMillis: Long, offsetMillis: Int, fromTime: Boolean) {
        analyticsData.apply {
            outdateFromTime.setData(fromTime)
            outdateRoomId.set(roomId)
            clickGateId.set(gateId)
            outdateTimeFromSearch.set(System.currentTimeMillis() - searchStartMillis)
            // With search start 1000, offset 300 and current time 1500, the time from search is
            // 500 and the time amount is 200.
            outdateTimeAmount.set(System.currentTimeMillis() - (searchStartMillis + offsetMillis))
        }
    }

    /**
     * Zips the nth emission of each source, fills the screen-level analytics fields and emits
     * OnOpenHotelScreen once per dataLoaded flag.
     */
    fun observeAnalyticsEvents() {
        // skip(1) drops the first hotel info, so the second hotel info is paired with the first
        // filtered offers and first search parameters.
        Observables.zip(
            hotelInfoRepository.hotelInfo.skip(1),
            hotelOffersRepository.hotelDataWithFilteredOffers,
            hotelOffersRepository.searchParams.toObservable()
        ) { hotelInfo, hotelDataWithFilteredOffers, searchParams ->
                val hotel = hotelInfo.hotel
                val hotelWithFilteredOffers = hotelDataWithFilteredOffers
                val offers = hotelWithFilteredOffers.offers
                val minOffer = hotelWithFilteredOffers.minPriceOffer
                // Badges from the filtered offers data are preferred, and the hotel's own badges
                // are used only when that list is empty.
                val badges = hotelWithFilteredOffers.badges.takeIf { it.isNotEmpty() } ?: hotel.badges

                // Search screen data is reused only when the hotel was opened from results and the
                // stored search id equals the id of the current results; otherwise searchFinished
                // defaults to true and viewed photos to 0.
                val searchDataIfMatch = if (initialData.source is HotelSource.Results &&
                    searchAnalyticsData.searchId.get() == (searchRepository.searchStream.value as? Search.Results)?.searchInfo?.searchId) {
                    searchAnalyticsData
                } else {
                    null
                }

                analyticsData.apply {

                    // This runs for every zipped emission, including those later dropped by the
                    // dataLoaded filter, so each one restarts the duration tracking.
                    screenDuration.trackStart()

                    searchFinished.set(searchDataIfMatch?.searchFinished?.get() ?: true)
                    hotelId.set(hotel.id.toString())
                    cityId.set(hotel.city.id.toString())
                    countryId.set(hotel.city.countryId.toString())
                    // Falls back from the hotel's Latin city name to the search destination name,
                    // and to an empty string if both are missing.
                    cityName.set(
                        hotel.city
                            .latinName
                            .takeIf { it.isNotEmpty() }
                            ?: searchParams.destinationData.latinCityName
                            ?: ""
                    )
                    countryName.set(
                        hotel.city
                            .latinCountryName
                            .takeIf { it.isNotEmpty() }
                            ?: searchParams.destinationData.latinCountry
                            ?: ""
                    )
                    districtId.set(hotel.districts.firstOrNull()?.id ?: 0)
                    referrer.setData(initialData.source)
                    sourceView.setData(initialData.source)
                    // When no sort is selected, sortType keeps its previous value.
                    filtersRepository.sort?.let { sortType.setData(it.type) }
                    position.set(initialData.position)
                    rank.set(hotelWithFilteredOffers.hotelRank ?: 0)
                    bookingsAmount.set(hotel.popularity2)
                    hotelType.setData(hotel.extendedPropertyType)
                    rentalsType.setData(hotel.rentalsType)
                    offerType.setData(hotelWithFilteredOffers.roomsAvailability)
                    // Branches are checked in order: a valid discount wins over a special offer,
                    // and sold out is reported only when neither applies.
                    priceHighlighted.set(
                        priceHighlighted.serialize(when {
                            hotelWithFilteredOffers.minPriceOffer?.hasValidDiscount() == true -> {
                                HighlightType.DISCOUNT
                            }

                            hotelWithFilteredOffers.minPriceOffer?.hasSpecialOffer() == true -> {
                                // A special offer whose highlight is neither mobile nor private is
                                // reported as no highlight.
                                when (hotelWithFilteredOffers.minPriceOffer?.highlight) {
                                    SearchResultResponse.Highlight.MOBILE -> HighlightType.MOBILE
                                    SearchResultResponse.Highlight.PRIVATE -> HighlightType.PRIVATE
                                    else -> HighlightType.NONE
                                }
                            }

                            hotelWithFilteredOffers.roomsAvailability == RoomsAvailability.SOLD_OUT -> {
                                HighlightType.SOLD_OUT
                            }

                            else -> HighlightType.NONE
                        })
                    )
                    hasDiscount.set(minOffer?.hasValidDiscount() ?: false)

                    val latinName = hotel.latinName

                    // Uses the Latin name when present and non-empty, otherwise the regular hotel
                    // name.
                    hotelName.set(
                        if (latinName.isNullOrEmpty()) {
                            hotel.name
                        } else {
                            latinName
                        }
                    )
                    favoriteReferrer.set(favoriteReferrer.serialize(FavoritesActionSource.HOTEL))
                    this.badges.set(this.badges.serialize(badges.map(Badge::code)))
                    resultsBadges.set(resultsBadges.serialize(hotelWithFilteredOffers.searchCardBadges.map(Badge::code)))
                    resultsBadgesCount.set(hotelWithFilteredOffers.searchCardBadges.size)
                    stars.set(hotel.stars)
                    rating.set(hotel.rating)
                    bestOfferGateName.set(minOffer?.gate?.name ?: "")
                    bestOfferLabelsCount.set(minOffer?.options.labelsSize())
                    minOfferPriceUsd.set(minOffer?.priceInUsd?.toInt() ?: 0)
                    minOfferPrice.set(minOffer?.price?.toInt() ?: 0)
                    actualInFavorites.set(
                        favoritesRepository.isFavorite(initialData.hotelId)
                    )
                    // Unlike the browser data, this truncates the price before dividing, so 250.9
                    // USD over 3 nights gives 250 / 3 = 83 with integer division.
                    minOfferPricePerDay.set(
                        minOffer?.let { it.priceInUsd.toInt() / searchParams.calendarData.nightsCount } ?: 0
                    )
                    // Counts distinct gates, for example offers from gates 1, 1 and 2 give 2
                    // partners.
                    partnersCount.set(
                        offers.distinctBy { it.gate.id }.size
                    )
                    offersCount.set(offers.size)

                    anyRoomHasPhotos.set(
                        offers.any { hotel.roomPhotoIds(it).isNotEmpty() }
                    )

                    bestOfferRoomHasPhotos.set(
                        minOffer?.let { hotel.roomPhotoIds(it).isNotEmpty() } ?: false
                    )
                    amenitiesCount.set(
                        hotel.amenitiesV2.hotelAmenities.size + hotel.amenitiesV2.roomAmenities.size
                    )
                    photosCount.set(hotel.photoIds.size)
                    photosCountViewedBefore.set(searchDataIfMatch?.uniquePhotosSwiped?.get() ?: 0)
                    reviewsCount.set(hotel.ratingReviewsCount)
                    hasSmartReviews.set(hotel.trustYou != null && hotel.rating != 0)
                    searchParamsLatinFullName.set(
                        hotel.city
                            .latinFullName
                            .takeIf { it.isNotEmpty() }
                            ?: searchParams.destinationData.latinFullName
                            ?: ""
                    )
                    searchParamsCurrency.set(searchParams.additionalData.currency)

                    // Only the whole config string is trimmed, so the list must be comma separated
                    // without spaces: with id 34, "12,34" matches but "12, 34" yields the token "
                    // 34" and does not.
                    hotelBanner.set(
                        remoteConfigRepository.remoteConfig.getString(
                            HlRemoteConfigParam.HOTELS_PROMO_BANNER_ID
                        ).trim().split(",").contains(hotel.id.toString())
                    )
                }
                // The fields above are written for every zipped emission; only the event emission
                // is limited by the filter below.
                HotelAnalyticsEvent.OnOpenHotelScreen
            }
            .filter { !analyticsData.dataLoaded.get() }
            .doOnNext { analyticsData.dataLoaded.toggle() }
            .subscribeOn(rxSchedulers.io())
            .subscribe(
                { event -> analyticsEventsStream.accept(event) },
                Timber::w
            ).keepUntilDestroy()
    }
}
