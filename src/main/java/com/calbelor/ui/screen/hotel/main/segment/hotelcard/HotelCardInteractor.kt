/*
 * Builds the hotel card for the hotel screen by combining hotel info, search-card badges, the
 * user's unit system and the cheapest offer's discount into one HotelCardModel. The init block
 * joins these streams with combineLatest and pushes each result into hotelCardModel, so observers
 * get the current card and every later rebuild. A distance target is read once at construction,
 * and only for result sources. fullBadgesModel turns a hotel plus badges, units, discount and
 * target into a badge layout. If the combined stream fails, Empty is emitted instead of content.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import com.calbelor.api.model.Badge
import com.calbelor.api.model.Hotel
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class HotelCardInteractor(
    private val initialData: HotelScreenInitialData,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    private val infoRepository: HotelInfoRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * BehaviorRelay replays the latest card to each new subscriber and never terminates, so late
     * observers still see the current state.
     */
    val hotelCardModel = BehaviorRelay.create<HotelCardModel>()

    init {
        // Read once here, not per emission; it is null unless the screen was opened from a Results
        // source, so a card opened from Favorites gets no distance badge.
        val distanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
            .takeIf { initialData.source is HotelSource.Results }

        // Each new filtered-offers emission switches to a fresh subscription to hotelInfo and
        // drops the previous one.
        val hotelInfo = hotelOffersRepository.hotelDataWithFilteredOffers
            .switchMap { infoRepository.hotelInfo }
        val filteredBadges = hotelOffersRepository.hotelDataWithFilteredOffers
            .map { hotelData -> hotelData.searchCardBadges }
        val unitSystem = profilePreferences.unitSystem.asObservable()
        // This is the cheapest offer's discount percentage, or 0 when there is no such offer or
        // its discount is not valid. startWith(0) lets combineLatest emit before the first offers
        // arrive.
        val discount = hotelOffersRepository.hotelDataWithFilteredOffers
            .map { data ->
                data.minPriceOffer
                    ?.takeIf { it.hasValidDiscount() }
                    ?.discount
                    ?.changePercentage ?: 0
            }
            .startWith(0)

        // combineLatest waits until every source has emitted once, then rebuilds the whole card
        // whenever any one of them changes.
        Observables
            .combineLatest(hotelInfo, filteredBadges, unitSystem, discount) { info, badges, units, percentage ->
                val hotel = info.hotel
                // No distance badge when the distance is measured from this very hotel
                val hotelDistanceTarget = if (distanceTarget is DistanceTarget.SingleLocation.Hotel && distanceTarget.hotel.id == hotel.id) {
                    null
                } else {
                    distanceTarget
                }

                val photoIds = hotel.photoIds
                val initialPhotoPosition = initialData.photoPosition
                val title = hotel.name
                val stars = hotel.stars
                val propertyType = hotel.extendedPropertyType
                // List and Favorites sources, and Suggestions on tablets, get a reduced base model
                // with only distance, rating and discount and no hotel badges. Other sources reuse
                // the full badge layout.
                val baseBadgesModel = if (EMPTY_BADGE_SOURCES.contains(initialData.source) ||
                    initialData.source == HotelSource.Results.Suggestions && deviceInfo.isTablet
                ) {
                    val target = hotelDistanceTarget
                    BadgeLayoutViewModel(
                        distanceBadge = if (target != null) {
                            // The distance is truncated to whole units, so 1234.9 becomes 1234,
                            // and a missing distance is shown as 0.
                            BadgeLayoutViewModel.DistanceBadge(
                                distanceTarget = target,
                                unitSystem = units,
                                distance = target.distanceTo(hotel)?.toInt() ?: 0,
                                locationId = hotel.city.id,
                            )
                        } else {
                            null
                        },
                        rating = hotel.rating,
                        discount = percentage
                    )
                } else {
                    // An empty filtered badge list falls back to the hotel's own badges.
                    hotel.fullBadgesModel(
                        units = units,
                        filteredBadges = badges.takeIf { it.isNotEmpty() } ?: hotel.badges,
                        discount = percentage,
                        distanceTarget = hotelDistanceTarget
                    )
                }
                val fullBadgesModel = hotel.fullBadgesModel(
                    units = units,
                    filteredBadges = badges.takeIf { it.isNotEmpty() } ?: hotel.badges,
                    discount = percentage,
                    distanceTarget = hotelDistanceTarget
                )
                // The cast widens the lambda's result type so that onErrorReturn can substitute
                // Empty.
                HotelCardModel.Content(
                    photoIds = photoIds,
                    initialPhotoIndex = initialPhotoPosition,
                    name = title,
                    stars = stars,
                    propertyType = propertyType,
                    baseBadgesModel = baseBadgesModel,
                    fullBadgesModel = fullBadgesModel,
                ) as HotelCardModel
            }
            .onErrorReturn { HotelCardModel.Empty }
            .subscribe(
                hotelCardModel::accept,
                { Timber.w(it) }
            )
            .keepUntilDestroy()
    }

    /**
     * Every badge maps to a label and colour pair. The distance badge is left out when
     * distanceTarget is null.
     */
    fun Hotel.fullBadgesModel(
        units: UnitSystem,
        filteredBadges: List<Badge>,
        discount: Int,
        distanceTarget: DistanceTarget?
    ) = BadgeLayoutViewModel(
        badges = filteredBadges.map { badge ->
            BadgeLayoutViewModel.HotelBadge(badge.label, badge.color)
        },
        distanceBadge = distanceTarget?.let {
            BadgeLayoutViewModel.DistanceBadge(
                distanceTarget = it,
                unitSystem = units,
                distance = it.distanceTo(this)?.toInt() ?: 0,
                locationId = city.id,
            )
        },
        rating = rating,
        discount = discount,
    )

    companion object {
        private val EMPTY_BADGE_SOURCES = setOf(
            HotelSource.Results.List,
            HotelSource.Favorites,
        )
    }
}
