/*
 * Narrows a list of hotels by the enabled filters, one hotel at a time, and drops any hotel that
 * ends up rejected. Each filter is sent by its type to one of four ways of applying it. A filter
 * may pass or drop the whole hotel, or keep only the matching offers and drop the hotel when none
 * are left. It may also keep only the matching offers but still keep an offerless hotel that
 * matches by itself. The filters run in list order, so each offer filter sees only the offers that
 * earlier filters left in place.
 */
package com.calbelor.search.filters

import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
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

/**
 * Returns the receiver list itself when no filter is enabled, and otherwise a new list with hotels
 * rejected by any filter removed and the survivors' offers narrowed.
 */
internal infix fun List<GodHotel>.applyFilters(
    filters: List<Filter<*>>
): List<GodHotel> {
    val enabledFilters = filters
        .filter(Filter<*>::isEnabled)
    return if (enabledFilters.isEmpty()) this
    else mapNotNull { initialHotel ->
        enabledFilters.fold(initialHotel) { hotel, filter -> hotel?.let { hotel.applyFilter(filter) } }
    }
}

/**
 * Any filter type not listed here throws IllegalStateException through error, so a new filter type
 * needs a branch added before it can be enabled.
 */
private fun GodHotel.applyFilter(
    filter: Filter<*>
): GodHotel? = when (filter) {
    is ChainFilters -> applyHotelFilter(filter)
    is DistanceFilter -> applyHotelFilter(filter)
    is DistrictFilters -> applyHotelFilter(filter)
    is HotelAmenityFilters -> applyHotelFilter(filter)
    is HotelNameFilter -> applyHotelFilter(filter)
    is NotSoldOutFilter -> applyHotelFilter(filter)
    is PropertyTypeLiveFilters -> applyHotelFilter(filter)
    is RatingFilter -> applyHotelFilter(filter)
    is ReviewsCountFilter -> applyHotelFilter(filter)
    is StarRatingFilters -> applyHotelFilter(filter)
    is UserLanguageFilter -> applyHotelFilter(filter)
    is VibeFilters -> applyHotelFilter(filter)
    is AgencyFilters -> applyOfferFilter(filter)
    is MealsFilters -> applyOfferFilter(filter)
    is NotDormitoryFilter -> applyOfferFilter(filter)
    is PaymentFilters -> applyOfferFilter(filter)
    is PriceFilter -> applyOfferFilter(filter)
    is RoomAmenityFilters -> applyHotelRelatedOfferFilter(filter)
    is PropertyTypeFinalFilters -> applyPropertyTypeFilter(filter)
    else -> error("Unsupported filter $filter")
}

/**
 * Passes the hotel on unchanged or drops it, and never touches its offers.
 */
private fun GodHotel.applyHotelFilter(
    filter: Filter<GodHotel>
): GodHotel? = if (filter.match(this)) this else null

/**
 * Returns a copy holding only the offers that match, or null when none of the offers match, which
 * also drops a hotel that had no offers to begin with.
 */
private fun GodHotel.applyOfferFilter(
    filter: Filter<Proposal>
): GodHotel? {
    val newOffers = offers.filter(filter::match)
    return if (newOffers.isNotEmpty()) copy(offers = newOffers) else null
}

/**
 * Works like applyOfferFilter, but the filter sees each offer together with its hotel, so a match
 * may depend on hotel data.
 */
private fun GodHotel.applyHotelRelatedOfferFilter(
    filter: Filter<Pair<Proposal, GodHotel>>
): GodHotel? {
    val newOffers = offers.filter { offer -> filter.match(offer to this) }
    return if (newOffers.isNotEmpty()) copy(offers = newOffers) else null
}

/**
 * The offer may be null here, which lets the same filter judge the hotel on its own when none of
 * its offers match.
 */
private fun GodHotel.applyPropertyTypeFilter(
    filter: Filter<Pair<Proposal?, GodHotel>>
): GodHotel? {
    val newOffers = offers.filter { offer -> filter.match(offer to this) }
    // Without matching offers the hotel is still kept if it matches on its own
    return when {
        newOffers.isNotEmpty() -> {
            copy(offers = newOffers)
        }
        // Example: a hotel with three offers, none of which match, but whose null-offer pair
        // matches, is returned as is with all three offers, not narrowed.
        filter.match(null to this) -> {
            this
        }
        else -> {
            null
        }
    }
}
