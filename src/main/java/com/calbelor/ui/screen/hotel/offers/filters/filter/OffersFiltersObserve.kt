/*
 * RxJava mapping function that ignores the emitted filter group and always returns the
 * OffersFilters it was built with.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import cyvatix.common.filters.base.FilterGroup
import io.reactivex.functions.Function

class OffersFiltersObserve(private val filters: OffersFilters) : Function<FilterGroup<*, *>, OffersFilters> {
    override fun apply(it: FilterGroup<*, *>) = filters
}
