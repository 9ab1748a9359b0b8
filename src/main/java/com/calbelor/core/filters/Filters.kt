/*
 * Gathers every hotel filter into one serializable group. Each filter is created as a property,
 * then the init block hands all of them, in declaration order, to the group's childFilters.
 * Property initializers run before the init block because they are declared above it, so the list
 * holds constructed filters rather than nulls. The class is abstract and must be subclassed to be
 * created.
 */
package com.calbelor.core.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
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

/**
 * Type arguments are Any so filters with different input types can share one group; the cast in
 * init depends on this.
 */
abstract class Filters : SerializableFilterGroup<Any, Filter<Any>>() {

    /**
     * Each filter is created once per Filters instance and kept as a val, so callers read and
     * change the same objects the group holds.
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

    /**
     * Only filters listed here are passed to childFilters. A new filter property must also be
     * added to this list, and the list keeps the same order as the declarations.
     */
    init {
        // The cast is unchecked because generics are erased, so no element type is verified at
        // runtime. It is needed because childFilters takes List<Filter<Any>>.
        @Suppress("UNCHECKED_CAST")
        val childFilters = listOf<SerializableFilter<*, *>>(
            agencyFilters,
            chainFilters,
            distanceFilter,
            districtFilters,
            hotelAmenityFilters,
            hotelNameFilter,
            mealsFilters,
            notDormitoryFilter,
            notSoldOutFilter,
            paymentFilters,
            priceFilter,
            propertyTypeLiveFilters,
            propertyTypeFinalFilters,
            ratingFilter,
            reviewsCountFilter,
            roomAmenityFilters,
            starRatingFilters,
            userLanguageFilter,
            vibeFilters,
        ) as List<Filter<Any>>
        // Set here at construction, giving every instance the same nineteen children in this
        // order.
        this.childFilters = childFilters
    }
}
