/*
 * Supplies extension helpers for hotel search results: price, currency-sign and feedback-email
 * shims that fill in default arguments, a client-side filter pass over hotels, and distance
 * utilities. applyFilters keeps only enabled filters and passes each hotel through them in list
 * order. Hotel-level filters keep or drop the whole hotel, while offer-level filters narrow its
 * offers and drop it when none are left. simpleDistance does the great-circle calculation used by
 * simpleDistanceTo, and distanceRangeTo reduces each hotel's distance from a target to a min..max
 * range.
 */
package com.calbelor.core.email

import android.content.Intent
import android.location.Location

import cyvatix.common.filters.base.Filter

import com.calbelor.api.model.AmenityShort
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Proposal
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.filters.DistanceTarget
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
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.model.GodHotel

/**
 * Lets callers leave out the trailing options and forwards abbreviate = true, useCurrency = false
 * and maxFractionDigits = 0 unless they are given.
 */
fun PriceFormatter.format(amount: Double, currency: String, abbreviate: Boolean = true, useCurrency: Boolean = false, maxFractionDigits: Int = 0) = format(amount, currency, abbreviate, useCurrency, maxFractionDigits)

fun CurrencySignFormatter.getSign(currency: String, useCurrency: Boolean = false) = getSign(currency, useCurrency)

/**
 * A null subject or chooser title becomes an empty string, the receiver address may stay null, and
 * compress is passed on as withDeviceInfo.
 */
fun FeedbackEmailComposer.prepareEmailIntent(
    subject: String?,
    message: String,
    emailReceiver: String? = null,
    chooserTitle: String? = null,
    compress: Boolean = false
): Intent {
    return prepareEmailIntent(
        chooserTitle = chooserTitle.orEmpty(),
        subject = subject.orEmpty(),
        email = emailReceiver,
        message = message,
        withDeviceInfo = compress
    )
}

/**
 * Needs an exact slug match on some element, so an empty list always gives false.
 */
internal fun List<AmenityShort>.hasAmenity(slug: String): Boolean = any { it.slug == slug }

/**
 * The casts are unchecked because each branch trusts the filter's concrete class to tell its input
 * type: a hotel, an offer, or an (offer, hotel) pair.
 */
@Suppress("UNCHECKED_CAST")
fun List<GodHotel>.applyFilters(filters: List<Filter<*>>): List<GodHotel> {
    // If no filter is enabled, the receiver list itself is returned without copying any hotel.
    val activeFilters = filters.filter(Filter<*>::isEnabled)
    return if (activeFilters.isNotEmpty()) {
        // The fold threads a narrowed copy into the next filter, so order matters. With three
        // offers, a PriceFilter keeping two means MealsFilters sees only those two. Once a filter
        // returns null, the remaining filters are skipped and mapNotNull drops the hotel.
        mapNotNull { hotel ->
            activeFilters.fold<Filter<*>, GodHotel?>(hotel) { currentHotel, filter ->
                currentHotel ?: return@fold null
                // Any filter class not listed here throws, so a new filter type must be added to
                // one of these branches.
                when (filter) {
                    // Filters matched against the hotel itself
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
                    is VibeFilters -> currentHotel.applyHotelFilter(filter as Filter<GodHotel>)
                    // Filters matched against each offer
                    is AgencyFilters,
                    is MealsFilters,
                    is NotDormitoryFilter,
                    is PaymentFilters,
                    is PriceFilter -> currentHotel.applyOfferFilter(filter as Filter<Proposal>)
                    is RoomAmenityFilters -> {
                        // Room amenities are scored on an (offer, hotel) pair so the hotel is
                        // available while each offer is checked. If no offer scores 1.0, the hotel
                        // is removed.
                        val matchedOffers = currentHotel.offers.filter { offer -> filter.match(Pair(offer, currentHotel)) == 1.0 }
                        if (matchedOffers.isNotEmpty()) currentHotel.copy(offers = matchedOffers) else null
                    }
                    is PropertyTypeFinalFilters -> {
                        // For example, if no offer matches but the pair (null, hotel) scores 1.0,
                        // the hotel survives with all of its offers.
                        val matchedOffers = currentHotel.offers.filter { offer -> filter.match(Pair(offer, currentHotel)) == 1.0 }
                        when {
                            matchedOffers.isNotEmpty() -> currentHotel.copy(offers = matchedOffers)
                            // No offer matched: keep the hotel unchanged if it matches on its own
                            filter.match(Pair(null, currentHotel)) == 1.0 -> currentHotel
                            else -> null
                        }
                    }
                    else -> error("Unsupported filter $filter")
                }

            }
        }
    } else {
        this
    }
}

private fun GodHotel.applyHotelFilter(filter: Filter<GodHotel>): GodHotel? {
    // Only a score of exactly 1.0 counts as a match, so any partial score removes the hotel.
    return this.takeIf { filter.match(it) == 1.0 }
}

private fun GodHotel.applyOfferFilter(filter: Filter<Proposal>): GodHotel? {
    // With three offers of which two score 1.0, a copy holding those two is returned. If none
    // match, the result is null, which removes the hotel.
    val matchedOffers = offers.filter { offer -> filter.match(offer) == 1.0 }
    return if (matchedOffers.isNotEmpty()) copy(offers = matchedOffers) else null
}

// Great-circle distance in meters (spherical law of cosines)
fun simpleDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // Identical points return 0 directly. Rounding can push the acos argument just above 1, so it is
    // kept within -1..1, where acos gives no NaN.
    if (lat1 == lat2 && lon1 == lon2) {
        return 0.0
    }
    // Degrees are converted to radians because the trigonometric functions expect radians.
    val lat1Rad = lat1 * 0.017453292519943295
    val lat2Rad = lat2 * 0.017453292519943295
    val lon1Rad = lon1 * 0.017453292519943295
    val lon2Rad = lon2 * 0.017453292519943295
    val sinProduct = Math.sin(lat2Rad) * Math.sin(lat1Rad)
    val cosProduct = Math.cos(lat2Rad) * Math.cos(lat1Rad)
    // The acos result is the central angle, and the constant scales it to meters.
    return Math.acos((Math.cos(lon2Rad - lon1Rad) * cosProduct + sinProduct).coerceIn(-1.0, 1.0)) * 6.37101E06
}

fun Coordinates.simpleDistanceTo(point: Coordinates): Double {
    return simpleDistance(latitude, longitude, point.latitude, point.longitude)
}

fun Location.toCoordinates(): Coordinates {
    // Only latitude and longitude carry over; altitude, accuracy and time are dropped.
    return Coordinates(latitude, longitude)
}

fun List<GodHotel>.distanceRangeTo(distanceTarget: DistanceTarget): ClosedFloatingPointRange<Double> {
    // Hotels for which the target returns null are skipped. Distances 5.0, null and 2.0 give
    // 2.0..5.0, and no usable distance gives 0.0..0.0.
    return mapNotNull { distanceTarget.distanceTo(it.hotel) }
        .sorted()
        .let { sortedList -> (sortedList.firstOrNull() ?: 0.0)..(sortedList.lastOrNull() ?: 0.0) }
}
