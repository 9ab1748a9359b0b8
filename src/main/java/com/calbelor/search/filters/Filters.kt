/*
 * Holds the fixed set of search filters and fills their choices and ranges from search results.
 * Live results seed the filters that need only hotel-level data. Final results add the offer-level
 * filters, which draw on every offer across all hotels. The live step runs at most once per
 * instance, and final initialization forces it first if no live results came before.
 */
package com.calbelor.search.filters

import com.calbelor.api.model.Proposal
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.GodHotel
import com.calbelor.search.Search
import com.calbelor.search.filters.filter.AgencyFilters
import com.calbelor.search.filters.filter.ChainFilters
import com.calbelor.search.filters.filter.DistanceFilter
import com.calbelor.search.filters.filter.DistrictFilters
import com.calbelor.search.filters.filter.HotelAmenityFilters
import com.calbelor.search.filters.filter.HotelNameFilter
import com.calbelor.search.filters.filter.MealsFilters
import com.calbelor.search.filters.filter.NotDormitoryFilter
import com.calbelor.search.filters.filter.NotSoldOutFilter
import com.calbelor.search.filters.filter.PaymentFilters
import com.calbelor.search.filters.filter.PriceFilter
import com.calbelor.search.filters.filter.PropertyTypeFinalFilters
import com.calbelor.search.filters.filter.PropertyTypeLiveFilters
import com.calbelor.search.filters.filter.RatingFilter
import com.calbelor.search.filters.filter.ReviewsCountFilter
import com.calbelor.search.filters.filter.RoomAmenityFilters
import com.calbelor.search.filters.filter.StarRatingFilters
import com.calbelor.search.filters.filter.UserLanguageFilter
import com.calbelor.search.filters.filter.VibeFilters
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterGroup
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Group registered under the tag "FILTERS". Its members are the nineteen filter properties below.
 */
internal class Filters(
    private val appPreferences: AppPreferences
) : SerializableFilterGroup<Any, Filter<*>>() {

    override val tag: String
        get() = "FILTERS"

    /**
     * Guards the live step with getAndSet, so concurrent or repeated calls cannot run it twice. It
     * is never reset, so live initialization happens once for the lifetime of this object.
     */
    private var initializedWithLiveResults = AtomicBoolean(false)

    /**
     * Each filter is created empty here and only gets its data from the Initializer calls in init.
     */
    val agencyFilters = AgencyFilters()
    val chainFilters = ChainFilters()
    val distanceFilter = DistanceFilter()
    val districtFilters = DistrictFilters()
    val hotelAmenityFilters = HotelAmenityFilters()
    val hotelNameFilter = HotelNameFilter()
    val mealsFilters = MealsFilters()
    val notDormitoryFilter = NotDormitoryFilter()
    val notSoldOutFilter = NotSoldOutFilter()
    val paymentFilters = PaymentFilters()
    val priceFilter = PriceFilter()
    val propertyTypeLiveFilters = PropertyTypeLiveFilters()
    val propertyTypeFinalFilters = PropertyTypeFinalFilters()
    val ratingFilter = RatingFilter()
    val reviewsCountFilter = ReviewsCountFilter()
    val roomAmenityFilters = RoomAmenityFilters()
    val starRatingFilters = StarRatingFilters()
    val userLanguageFilter = UserLanguageFilter()
    val vibeFilters = VibeFilters()

    init {
        // Registers all nineteen filters as the group's items, in this order.
        setItems(
            listOf(
                agencyFilters, chainFilters, distanceFilter, districtFilters, hotelAmenityFilters, hotelNameFilter,
                mealsFilters, notDormitoryFilter, notSoldOutFilter, paymentFilters, priceFilter,
                propertyTypeLiveFilters, propertyTypeFinalFilters, ratingFilter, reviewsCountFilter,
                roomAmenityFilters, starRatingFilters, userLanguageFilter, vibeFilters
            )
        )
    }

    override fun match(item: Any): Boolean {
        throw NotImplementedError()
    }

    /**
     * Picks the step by isFinal: live results go to the one-time hotel-level setup, and final
     * results go to the offer-level setup.
     */
    fun init(search: Search.Results) {
        if (!search.isFinal) {
            initWithLiveResults(search)
        } else {
            initWithFinalResults(search)
        }
    }

    private fun initWithLiveResults(results: Search.Results) {
        // Later live results return here, so filters keep the data from the first live batch.
        if (initializedWithLiveResults.getAndSet(true)) {
            return
        }
        ChainFilters.Initializer.init(chainFilters, results.hotels)
        DistanceFilter.Initializer.init(distanceFilter, appPreferences, results.initialData.searchParams.destinationData, results.hotels)
        DistrictFilters.Initializer.init(districtFilters, results.hotels)
        HotelAmenityFilters.Initializer.init(hotelAmenityFilters, results.hotels)
        HotelNameFilter.Initializer.init(hotelNameFilter, results.hotels)
        // The final property-type filter is set up here without hotel data, and gets its pairs
        // only once final results arrive.
        PropertyTypeFinalFilters.Initializer.initLive(propertyTypeFinalFilters)
        PropertyTypeLiveFilters.Initializer.initLive(propertyTypeLiveFilters, results.hotels)
        RatingFilter.Initializer.init(ratingFilter, results.hotels)
        ReviewsCountFilter.Initializer.init(reviewsCountFilter, results.hotels)
        StarRatingFilters.Initializer.init(starRatingFilters, results.hotels)
        UserLanguageFilter.Initializer.init(userLanguageFilter, appPreferences, results.hotels)
        // Reads vibeBadges from the results rather than from the hotels.
        VibeFilters.Initializer.init(vibeFilters, results.vibeBadges)
    }

    private fun initWithFinalResults(results: Search.Results) {
        // Covers a search that goes straight to final results, so hotel-level filters are seeded
        // from the final hotels too. This step has no guard, so every final result runs the
        // offer-level initializers again.
        if (!initializedWithLiveResults.get()) {
            initWithLiveResults(results)
        }
        val offers = mutableListOf<Proposal>()
        val pairs = mutableListOf<Pair<Proposal, GodHotel>>()
        // Flattens offers across hotels. Example: hotel A with o1 and o2 and hotel B with o3 give
        // offers [o1, o2, o3] and pairs [(o1, A), (o2, A), (o3, B)].
        results.hotels.forEach { hotel ->
            offers.addAll(hotel.offers)
            pairs.addAll(hotel.offers.map { offer -> offer to hotel })
        }
        AgencyFilters.Initializer.init(agencyFilters, offers)
        MealsFilters.Initializer.init(mealsFilters, offers)
        NotDormitoryFilter.Initializer.init(notDormitoryFilter, appPreferences, offers)
        // Seeded only from final results, even though it judges whole hotels when applied.
        NotSoldOutFilter.Initializer.init(notSoldOutFilter, results.hotels)
        PaymentFilters.Initializer.init(paymentFilters, offers)
        PriceFilter.Initializer.init(priceFilter, offers)
        // Gets the live property-type filter as an argument, and is called before that filter's
        // own initFinal on the next line.
        PropertyTypeFinalFilters.Initializer.initFinal(propertyTypeFinalFilters, propertyTypeLiveFilters, pairs)
        PropertyTypeLiveFilters.Initializer.initFinal(propertyTypeLiveFilters)
        RoomAmenityFilters.Initializer.init(roomAmenityFilters, appPreferences, pairs)
    }
}
