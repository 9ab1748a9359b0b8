/*
 * Filters a list of hotels by running every enabled filter in turn and dropping a hotel at the
 * first filter that rejects it. Each filter class is routed to one of four strategies: a
 * whole-hotel check, a per-offer check, a per-offer check that also sees the hotel, or a
 * property-type check that can fall back to the hotel alone. The offer-based strategies return a
 * copy that holds only the matching offers, so later filters in the chain see the narrowed offer
 * list.
 */
package com.calbelor.core.filters

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.AgencyFilters
import com.calbelor.core.filters.filter.ChainFilters
import com.calbelor.core.filters.filter.DistrictFilters
import com.calbelor.core.filters.filter.HotelAmenityFilters
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.core.filters.filter.MealsFilters
import com.calbelor.core.filters.filter.NotDormitoryFilter
import com.calbelor.core.filters.filter.NotSoldOutFilter
import com.calbelor.core.filters.filter.PaymentFilters
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.filters.filter.PropertyTypeFinalFilters
import com.calbelor.core.filters.filter.PropertyTypeLiveFilters
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.core.filters.filter.RoomAmenityFilters
import com.calbelor.core.filters.filter.StarRatingFilters
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.VibeFilters
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.sdk.model.GodHotel
import com.ixdelia.filters.base.Filter

fun List<GodHotel>.applyFilters(filters: List<Filter<*>>): List<GodHotel> {
    val enabledFilters = filters.filter(Filter<*>::isEnabled)
    // With no filter enabled, the same list instance is returned; otherwise hotels rejected by any
    // filter are removed, and the hotels that remain may carry fewer offers.
    return if (enabledFilters.isEmpty()) this else this
        .mapNotNull { hotel -> applyFilterChain(hotel, enabledFilters) }
}

private fun applyFilterChain(hotel: GodHotel, filters: List<Filter<*>>): GodHotel? {
    // Each step passes the previous result to the next filter, so offer narrowing accumulates: if
    // a price filter keeps offers 1 and 3 out of 1, 2 and 3, a following meals filter only tests
    // offers 1 and 3.
    return filters.fold<Filter<*>, GodHotel?>(hotel) { currentHotel, filter ->
        if (currentHotel == null) {
            // This non-local return leaves applyFilterChain at the first rejection, so the
            // remaining filters are never run.
            return null
        }
        currentHotel.applyFilter(filter)
    }
}

@Suppress("ComplexMethod")
fun GodHotel.applyFilter(filter: Filter<*>): GodHotel? {
    // Any filter class not listed here throws IllegalStateException, so a new filter type must be
    // added to one of these branches; the casts are unchecked.
    return when (filter) {
        is ChainFilters,
        is DistanceFilter,
        is DistrictFilters,
        is HotelAmenityFilters,
        is HotelNameFilter,
        is NotSoldOutFilter,
        is PropertyTypeLiveFilters,
        is RatingFilter,
        is ReviewsCountFilter,
        is StarRatingFilters,
        is UserLanguageFilter,
        is VibeFilters -> applyHotelFilter(filter as Filter<GodHotel>)
        is AgencyFilters,
        is MealsFilters,
        is NotDormitoryFilter,
        is PaymentFilters,
        is PriceFilter -> applyOfferFilter(filter as Filter<Proposal>)
        is RoomAmenityFilters -> applyHotelRelatedOfferFilter(filter as Filter<Pair<Proposal, GodHotel>>)
        is PropertyTypeFinalFilters -> applyPropertyTypeFilter(filter as Filter<Pair<Proposal?, GodHotel>>)
        else -> throw IllegalStateException("Unsupported filter $filter")
    }
}

fun GodHotel.applyHotelFilter(filter: Filter<GodHotel>): GodHotel? {
    // The hotel passes or fails as a whole, and its offers are kept unchanged.
    return if (filter.match(this)) this else null
}

fun GodHotel.applyOfferFilter(filter: Filter<Proposal>): GodHotel? {
    // A hotel with no offers always yields null here, because the filtered list is empty.
    val matchingOffersList = offers.filter(filter::match)
    return if (matchingOffersList.isNotEmpty()) {
        copy(offers = matchingOffersList)
    } else {
        null
    }
}

fun GodHotel.applyHotelRelatedOfferFilter(
    filter: Filter<Pair<Proposal, GodHotel>>
): GodHotel? {
    // The filter sees each offer paired with this hotel, so it can compare offer data against
    // hotel data.
    val matchingOffersList = offers
        .filter { proposal -> filter.match(proposal to this) }
    return if (matchingOffersList.isNotEmpty()) {
        copy(offers = matchingOffersList)
    } else {
        null
    }
}

fun GodHotel.applyPropertyTypeFilter(
    filter: Filter<Pair<Proposal?, GodHotel>>
): GodHotel? {
    val matchingOffersList = offers
        .filter { proposal -> filter.match(proposal to this) }
    // For example, with offers A and B where only B matches, the result is a copy holding just B;
    // if neither matches but the filter accepts a null offer, the hotel is kept with all its
    // original offers.
    return when {
        matchingOffersList.isNotEmpty() -> copy(offers = matchingOffersList)
        // No matching offer: the filter may still accept the hotel itself
        filter.match(null to this) -> this
        else -> null
    }
}
