/*
 * Builds the state of a hotel screen's best-offer card and publishes it through a relay.
 * Construction starts a subscription that combines hotel info, the filtered offers, the per-night
 * and currency preferences and the search progress, then maps each room-availability state to a
 * BestOfferModel variant. When rooms are available, the two upsale toggles decide which offer is
 * shown, and meal and bed upsale price differences are derived from the cheapest, meal, bed and
 * combined offers. The toggles are plain vars read inside the combiner, so a change shows only on
 * the next upstream emission, and any error ends the stream as BestOfferModel.Error.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import cyvatix.common.filters.base.Filter
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.BedTypeFilter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.determineOfferType
import com.calbelor.sdk.engine.hasBedUpsale
import com.calbelor.sdk.engine.hasRefundableUpsale
import com.calbelor.sdk.engine.hasSameBed
import com.calbelor.sdk.engine.hasSameUpsaleParams
import com.calbelor.sdk.engine.roomPhotoIds
import com.calbelor.sdk.engine.sortedByDefault
import com.calbelor.sdk.engine.upsaleMeal
import com.calbelor.sdk.engine.upsaleOfferWithAnotherBed
import com.calbelor.sdk.engine.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.offers.view.offer.DiscountViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleViewModel
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.view.hotel.toOptionModels
import com.calbelor.utils.kotlin.nameWithNumRooms
import com.calbelor.utils.MathUtils.round
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.HotelNavigation
import timber.log.Timber

/**
 * All collaborators are public vals, and the subscription starts in init, so creating an instance
 * starts work at once; clearing disposables is the only way shown to stop it.
 */
class BestOfferInteractor(
    val initialData: HotelScreenInitialData,
    val currencySignFormatter: CurrencySignFormatter,
    val developerPreferences: DeveloperPreferences,
    val deviceInfo: DeviceInfo,
    val filtersRepository: FiltersRepository,
    val hotelInfoRepository: HotelInfoRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val priceFormatter: PriceFormatter,
    val profilePreferences: ProfilePreferences,
    val rxSchedulers: RxSchedulers,
    val searchProgressBarInteractor: SearchProgressBarInteractor,
    val searchRepository: SearchRepository,
    val stringProvider: StringProvider,
    val featureFlagsRepository: FeatureFlagsRepository,
    val flagrAbTestRepository: AbTestRepository
) {
    /**
     * BehaviorRelay replays the latest model to late subscribers, which matters because emissions
     * can begin in init before any view subscribes; a relay never terminates, so errors are
     * handled upstream instead.
     */
    val bestOfferModel: BehaviorRelay<BestOfferModel> = BehaviorRelay.create<BestOfferModel>()
    /**
     * Holds the one subscription made in observeBestOfferModel; disposing it stops all further
     * updates to bestOfferModel.
     */
    val disposables = CompositeDisposable()

    /**
     * Read only when the combiner runs, so setting them does not by itself emit a new model. If a
     * flag is on while its matching upsale offer is null, the checkNotNull calls below throw, and
     * the stream emits BestOfferModel.Error and completes.
     */
    var isBedTypeUpsaleEnabled: Boolean = false
    var isMealTypeUpsaleEnabled: Boolean = false

    /**
     * Must run after the property initializers above, because observeBestOfferModel uses
     * disposables and bestOfferModel.
     */
    init {
        observeBestOfferModel()
    }

    fun observeBestOfferModel() {
        // If the searchParams source yields no value, the flatMapped Observable completes empty
        // and switchIfEmpty falls back to a stream built with null params. Those params only
        // supply the currency sign of the not-available models.
        hotelOffersRepository.searchParams
            .flatMapObservable { createBestOfferModelObservable(searchParams = it) }
            .switchIfEmpty(createBestOfferModelObservable(searchParams = null))
            .subscribeBy(
                onError = Timber::w,
                onNext = bestOfferModel::accept
            )
            .addTo(disposables)
    }

    /**
     * combineLatest emits nothing until all five sources have emitted once; startWith(0f) keeps
     * the progress stream from holding it back. Downstream, errors are logged and replaced by a
     * single BestOfferModel.Error, after which the stream completes, and distinctUntilChanged
     * drops models equal to the previous one, for example repeats caused by an unchanged progress
     * value.
     */
    fun createBestOfferModelObservable(searchParams: SearchParams?): Observable<BestOfferModel> {
        return Observables.combineLatest(
            hotelInfoRepository.hotelInfo,
            hotelOffersRepository.hotelDataWithFilteredOffers,
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.currency.asObservable(),
            searchProgressBarInteractor.progressStream.startWith(0f)
        ) { hotelInfo, hotelOffers, isPricePerNight, currency, progress ->
            val hotel = hotelInfo.hotel
            when (hotelOffers.roomsAvailability) {
                RoomsAvailability.HAS_ROOMS -> {
                    // HAS_ROOMS requires a cheapest offer; if minPriceOffer is null this throws
                    // and the stream turns into Error.
                    val minPriceProposal = checkNotNull(hotelOffers.minPriceOffer)
                    // Requires the current search value to be Search.Results, or the cast throws.
                    // The params come from initialData, not from the searchParams argument.
                    val (searchInfo, params) = (searchRepository.searchStream.value as Search.Results).run { searchInfo to initialData.searchParams }
                    // Elapsed time since the search, on the same clock as
                    // System.currentTimeMillis.
                    val searchAge = System.currentTimeMillis() - searchInfo.searchTimestamp
                    val isFreshProposal =
                        hotelOffers.offers.any {
                            // A per-gate TTL overrides the general resultsTtl. For example, an age
                            // of 600000 against a gate TTL of 900000 counts as fresh; one fresh
                            // offer is enough.
                            val resultsTtl = searchInfo.resultsTtlByGate[it.gate.id]
                            searchAge < (resultsTtl ?: searchInfo.resultsTtl)
                        }
                    // Upsales are offered when at least one offer is still fresh, or whenever the
                    // screen was opened from search results, even if every offer has expired.
                    val isUpsaleAvailable = isFreshProposal || initialData.source is HotelSource.Results
                    val (upsaleViewModel, bestOffer) = if (isUpsaleAvailable) {
                        val mealTypeUpsaleOffer = hotelOffers.upsaleOfferWithBetterMealOrRefundable()
                        // Null when there are no filters or no room amenity filters; both checks
                        // below then fall back to false.
                        val availableBedTypeFilters = filtersRepository.filters?.roomAmenityFilters?.childFilters
                            ?.filterIsInstance<BedTypeFilter>()
                        val isBedTypeAvailable =
                            availableBedTypeFilters?.any { it.state == Filter.State.AVAILABLE } ?: false
                        val isSomeBedTypeEnabled = availableBedTypeFilters?.any { it.isEnabled } ?: false
                        // A bed upsale is looked for only if at least one bed-type filter is
                        // AVAILABLE and the user has enabled none of them. Once the user has
                        // picked a bed type, no bed upsale is shown.
                        val bedTypeUpsaleOffer =
                            if (!isBedTypeAvailable || isSomeBedTypeEnabled) {
                                null
                            } else {
                                hotelOffers.upsaleOfferWithAnotherBed(params.guestsData.adults)
                            }
                        // Among all offers, takes the first in default order that shares the meal
                        // offer's upsale params and the bed offer's bed. It is null if either
                        // single upsale is missing or nothing matches.
                        val mealTypeAndBedTypeUpsaleOffer = if (mealTypeUpsaleOffer != null && bedTypeUpsaleOffer != null) {
                            hotelOffers.offers.filter { offer ->
                                hasSameUpsaleParams(offer, mealTypeUpsaleOffer) && hasSameBed(
                                    offer,
                                    bedTypeUpsaleOffer
                                )
                            }.sortedByDefault(hotelOffers.hotel).firstOrNull()
                        } else {
                            null
                        }
                        // Chooses the offer the card shows from the toggle state. Both toggles
                        // need the combined offer, one toggle needs its own offer, and no toggle
                        // falls back to the cheapest offer.
                        val upsaleOfferFirst = when {
                            // initially use offer with both mealtype and bedtype params set
                            isBedTypeUpsaleEnabled && isMealTypeUpsaleEnabled ->
                                checkNotNull(mealTypeAndBedTypeUpsaleOffer)
                            isBedTypeUpsaleEnabled -> checkNotNull(bedTypeUpsaleOffer)
                            isMealTypeUpsaleEnabled -> checkNotNull(mealTypeUpsaleOffer)
                            else -> minPriceProposal
                        }

                        // Keeps the meal model before the bed model; each is dropped when its
                        // upsale offer is null.
                        val upsaleModels = listOfNotNull(
                            mealTypeUpsaleOffer?.let { mealOffer ->
                                val hasUpsaleBed =
                                    bedTypeUpsaleOffer != null && hasSameUpsaleParams(bedTypeUpsaleOffer, mealOffer)
                                // The meal toggle is enabled when the bed toggle is off, or when a
                                // combined offer exists and the bed offer does not already share
                                // the meal offer's upsale params.
                                val isAfterBedUpsale = !isBedTypeUpsaleEnabled ||
                                        (mealTypeAndBedTypeUpsaleOffer != null && !hasUpsaleBed)
                                // The baseline depends on the bed selection. With min 100, meal
                                // 130, bed 120 and combined 155, the meal upsale costs 155 - 120 =
                                // 35 when the bed toggle is on and the meal toggle is enabled, and
                                // 130 - 100 = 30 otherwise.
                                val (upsalePrice, hasFreeCancellation, mealType) =
                                    if (isAfterBedUpsale && isBedTypeUpsaleEnabled) {
                                        val mealAndBedOffer = checkNotNull(mealTypeAndBedTypeUpsaleOffer)
                                        val bedOffer = checkNotNull(bedTypeUpsaleOffer)
                                        Triple(
                                            mealAndBedOffer.price - bedOffer.price,
                                            hasRefundableUpsale(bedOffer, mealAndBedOffer),
                                            upsaleMeal(bedOffer, mealAndBedOffer)
                                        )
                                    } else {
                                        Triple(
                                            mealOffer.price - minPriceProposal.price,
                                            hasRefundableUpsale(minPriceProposal, mealOffer),
                                            upsaleMeal(minPriceProposal, mealOffer)
                                        )
                                    }
                                // In per-night mode the difference is divided by the night count,
                                // so 30 over 3 nights shows 10. extraPricePercent always uses the
                                // total difference over the cheapest total, so 30 / 100 gives 0.3.
                                UpsaleModel.MealTypeUpsaleModel(
                                    price = priceFormatter.format(
                                        if (isPricePerNight) {
                                            upsalePrice / params.calendarData.nightsCount
                                        } else {
                                            upsalePrice
                                        },
                                        params.additionalData.currency
                                    ),
                                    isChecked = isMealTypeUpsaleEnabled ||
                                            (isBedTypeUpsaleEnabled && hasUpsaleBed),
                                    isEnabled = isAfterBedUpsale,
                                    extraPricePercent = round(upsalePrice / minPriceProposal.price, 2),
                                    adults = params.guestsData.adults,
                                    kids = params.guestsData.kids.size,
                                    nights = params.calendarData.nightsCount,
                                    mealType = mealType,
                                    refundable = hasFreeCancellation
                                )
                            },
                            bedTypeUpsaleOffer?.let { upsaleBed ->
                                val isOfferHasSameMealUpsaleParams =
                                    mealTypeUpsaleOffer != null && hasSameBed(
                                        upsaleBed,
                                        mealTypeUpsaleOffer
                                    )
                                // With the meal toggle on, the bed toggle is enabled only if a
                                // combined offer exists and hasBedUpsale holds between the meal
                                // and combined offers for this adult count. With the meal toggle
                                // off, it is always enabled.
                                val isAfterMealUpsale = if (isMealTypeUpsaleEnabled) {
                                    mealTypeAndBedTypeUpsaleOffer != null &&
                                            hasBedUpsale(
                                                checkNotNull(mealTypeUpsaleOffer),
                                                mealTypeAndBedTypeUpsaleOffer,
                                                params.guestsData.adults
                                            )
                                } else {
                                    true
                                }
                                // With the meal toggle off, or the bed toggle disabled, the cost
                                // is measured against the cheapest offer: 120 - 100 = 20.
                                // Otherwise it is measured against the meal offer: 155 - 130 = 25.
                                val upsalePrice = if (!isAfterMealUpsale || !isMealTypeUpsaleEnabled) {
                                    upsaleBed.price - minPriceProposal.price
                                } else {
                                    checkNotNull(mealTypeAndBedTypeUpsaleOffer).price -
                                            checkNotNull(mealTypeUpsaleOffer).price
                                }
                                UpsaleModel.BedTypeUpsaleModel(
                                    isChecked = isBedTypeUpsaleEnabled ||
                                            (isMealTypeUpsaleEnabled && isOfferHasSameMealUpsaleParams),
                                    isEnabled = isAfterMealUpsale,
                                    price = priceFormatter.format(
                                        if (isPricePerNight) {
                                            upsalePrice / params.calendarData.nightsCount
                                        } else {
                                            upsalePrice
                                        },
                                        params.additionalData.currency
                                    ),
                                    bedType = upsaleBed.options.bedType
                                )
                            }
                        )
                        // Pairs the upsale options with the offer the card should show.
                        UpsaleViewModel(upsaleModels) to upsaleOfferFirst
                    } else {
                        // When upsales are unavailable, the card shows the cheapest offer with no
                        // options.
                        UpsaleViewModel(emptyList()) to minPriceProposal
                    }
                    // The discount always comes from the cheapest offer, even when an upsale offer
                    // is shown. The three flags after upsaleViewModel are: more than one offer and
                    // upsales available, upsales available, and its negation.
                    BestOfferModel.BestOfferFinal(
                        hotel.photoIds.getOrNull(0),
                        hotel.roomPhotoIds(bestOffer),
                        hotel.propertyType,
                        buildOfferModel(
                            proposal = bestOffer,
                            searchParams = params,
                            hotelName = hotel.name,
                            isPricePerNight = isPricePerNight,
                            hotelOffers = hotelOffers.offers,
                            discount = minPriceProposal.discount?.run {
                                // The pre-discount price follows the same per-night rule: an
                                // oldPrice of 300 over 3 nights shows 100.
                                DiscountViewModel(
                                    discountPct = changePercentage,
                                    priceBeforeDiscount = priceFormatter.format(
                                        if (isPricePerNight) {
                                            oldPrice / params.calendarData.nightsCount
                                        } else {
                                            oldPrice
                                        },
                                        params.additionalData.currency
                                    )
                                )
                            }
                        ),
                        upsaleViewModel,
                        hotelOffers.offers.size > 1 && isUpsaleAvailable,
                        isUpsaleAvailable,
                        !isUpsaleAvailable,
                        searchInfo.searchTimestamp,
                        initialData.isFiltered,
                        bestOffer,
                        shouldShowBestOfferButtons,
                        useNewOffersButtonName
                    )
                }

                // Sold-out, not-found and no-search cases differ only in the reason; their
                // currency sign comes from the optional searchParams argument.
                RoomsAvailability.SOLD_OUT -> {
                    createBestOfferNotAvailableModel(
                        hotel = hotel,
                        params = searchParams,
                        reason = BestOfferModel.BestOfferNotAvailable.Reason.SOLD_OUT
                    )
                }

                // The search is still running; the progress value is passed through so the card
                // can show it.
                RoomsAvailability.LOADING -> {
                    val bestOffer = hotelOffers.minPriceOffer
                    // Takes params from whatever search value is current, with no cast to Results,
                    // but throws if the stream holds no value. buildOfferModel below still casts
                    // to Search.Results.
                    val params = checkNotNull(searchRepository.searchStream.value).initialData.searchParams
                    // Shows a live card as soon as any offer is known; otherwise shows a
                    // placeholder.
                    if (bestOffer != null) {
                        BestOfferModel.BestOfferLive(
                            progress,
                            hotel.priceGroup ?: 0,
                            currencySignFormatter.getSign(params.additionalData.currency),
                            hotel.photoIds.getOrNull(0),
                            hotel.roomPhotoIds(bestOffer),
                            hotel.propertyType,
                            buildOfferModel(
                                proposal = bestOffer,
                                searchParams = params,
                                hotelName = hotel.name,
                                isPricePerNight = isPricePerNight,
                                hotelOffers = hotelOffers.offers,
                                discount = null
                            ),
                            bestOffer,
                            shouldShowBestOfferButtons,
                            useNewOffersButtonName
                        )
                    } else {
                        val priceText = hotelOffers.minPriceOffer?.let {
                            priceFormatter.format(
                                if (isPricePerNight) it.price / params.calendarData.nightsCount else it.price,
                                params.additionalData.currency
                            )
                        } ?: ""
                        // Placeholder for the state before any offer has arrived; a missing
                        // priceGroup becomes 0.
                        BestOfferModel.BestOfferInitial(
                            params.calendarData.nightsCount,
                            isPricePerNight,
                            progress,
                            hotel.priceGroup ?: 0,
                            priceText,
                            currencySignFormatter.getSign(params.additionalData.currency),
                            shouldShowBestOfferButtons,
                            useNewOffersButtonName
                        )
                    }
                }

                // No rooms were found for this hotel in the current search.
                RoomsAvailability.NO_ROOMS -> {
                    createBestOfferNotAvailableModel(
                        hotel = hotel,
                        params = searchParams,
                        reason = BestOfferModel.BestOfferNotAvailable.Reason.NOT_FOUND
                    )
                }

                // There is no search to take offers from.
                RoomsAvailability.UNKNOWN -> {
                    createBestOfferNotAvailableModel(
                        hotel = hotel,
                        params = searchParams,
                        reason = BestOfferModel.BestOfferNotAvailable.Reason.NO_ACTIVE_SEARCH
                    )
                }

            }
        }.subscribeOn(rxSchedulers.computation())
            .observeOn(rxSchedulers.computation())
            .doOnError(Timber::w)
            .onErrorReturn { BestOfferModel.Error }
            .distinctUntilChanged()
    }

    /**
     * Formats one proposal for display. It reads the search timestamp and TTLs from the current
     * Search.Results, so it needs the search stream to hold results.
     */
    fun buildOfferModel(
        proposal: Proposal,
        searchParams: SearchParams,
        hotelName: String,
        isPricePerNight: Boolean,
        hotelOffers: List<Proposal>,
        discount: DiscountViewModel?
    ): OfferModel {
        val nightsCount = searchParams.calendarData.nightsCount
        // Uses the pre-tax price, or the taxed price when priceBeforeTax is 0.0. Only
        // sourcePriceByNight and sourcePriceBeforeTaxes use this value; price and sourcePrice use
        // proposal.price. For example, a before-tax 300 over 3 nights gives 100 per night.
        val price = if (proposal.priceBeforeTax == 0.0) proposal.price else proposal.priceBeforeTax
        val search = searchRepository.searchStream.value as Search.Results
        val searchInfo = search.searchInfo
        // offerId is derived arithmetically from the gate id and room id. availableRooms is set
        // only when exactly one room is left, and expirationTimeout uses the same per-gate TTL
        // fallback as the freshness check.
        return OfferModel(
            offerId = proposal.gate.id * 37 + proposal.roomId,
            hotelWebsite = proposal.options.hotelWebsite,
            hotelName = hotelName,
            gateName = proposal.gate.name,
            gateId = proposal.gate.id,
            roomId = proposal.roomId,
            roomType = proposal.roomType,
            price = priceFormatter.format(
                price = if (isPricePerNight) (proposal.price / nightsCount) else proposal.price,
                currency = searchParams.additionalData.currency
            ),
            sourcePrice = priceFormatter.format(
                price = if (isPricePerNight) (proposal.price / nightsCount) else proposal.price,
                currency = searchParams.additionalData.currency,
                maxFractionDigits = 0
            ),
            sourcePriceByNight = priceFormatter.format(
                price = round(price / nightsCount, 2),
                currency = searchParams.additionalData.currency,
                maxFractionDigits = 0
            ),
            sourcePriceBeforeTaxes = priceFormatter.format(
                price = price,
                currency = searchParams.additionalData.currency,
                maxFractionDigits = 0
            ),
            nights = nightsCount,
            perNight = isPricePerNight,
            roomName = proposal.nameWithNumRooms(stringProvider),
            availableRooms = proposal.options.available?.takeIf { it == 1 },
            options = proposal.options.toOptionModels(
                singleRoom = developerPreferences.forceShowBedTypes.get(),
                stringProvider = stringProvider,
                offers = hotelOffers
            ),
            discount = discount,
            offerType = proposal.determineOfferType(),
            timestamp = searchInfo.searchTimestamp,
            adults = searchParams.guestsData.adults,
            kids = searchParams.guestsData.kids.size,
            expirationTimeout = searchInfo.resultsTtlByGate[proposal.gate.id] ?: searchInfo.resultsTtl,
            mealType = proposal.options.mealType,
            refundable = proposal.options.refundable,
            refunds = proposal.refunds,
            isRtl = deviceInfo.isRtl
        )
    }

    /**
     * Shared by the three unavailable states; currencySign is null when no search params were
     * obtained, and a missing priceGroup becomes 0.
     */
    fun createBestOfferNotAvailableModel(
        hotel: Hotel,
        params: SearchParams?,
        reason: BestOfferModel.BestOfferNotAvailable.Reason
    ) = BestOfferModel.BestOfferNotAvailable(
        priceGroup = hotel.priceGroup ?: 0,
        currencySign = params?.additionalData?.currency?.let {
            currencySignFormatter.getSign(
                it
            )
        },
        reason
    )

    /**
     * Recomputed on every access, and so on every emission. The buttons are hidden only when the
     * experiment flag is on and the A/B state equals the floating-button room-select state named
     * here.
     */
    val shouldShowBestOfferButtons: Boolean
        get() = !featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT) ||
                (flagrAbTestRepository.getTestState(HotelNavigation) !=
                        HotelNavigation.HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM)

    /**
     * True only when the experiment flag is on and the A/B state is anything other than
     * DEFAULT_FLOW.
     */
    val useNewOffersButtonName: Boolean
        get() = featureFlagsRepository.isEnabled(FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT) &&
                (flagrAbTestRepository.getTestState(HotelNavigation) != HotelNavigation.HotelNavigationState.DEFAULT_FLOW)
}
