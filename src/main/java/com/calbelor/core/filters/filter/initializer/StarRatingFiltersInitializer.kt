/*
 * Creates one star rating child filter for each star count from 1 through 5, in ascending order,
 * each given the full hotel list.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.StarRatingFilter
import com.calbelor.core.filters.filter.StarRatingFilters
import com.calbelor.sdk.model.GodHotel

object StarRatingFiltersInitializer {
    fun init(filter: StarRatingFilters, items: List<GodHotel>) {
        filter.childFilters = (1..5).map { StarRatingFilter(it, items) }
    }
}
