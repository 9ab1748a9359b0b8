/*
 * Works out the range of proposal prices and uses it as both the price filter's available range
 * and its initial selection; the filter is marked available only when that range has nonzero
 * width.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.PriceFilter
import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange

object PriceFilterInitializer {
    fun init(filter: PriceFilter, offers: List<Proposal>) {
        val availablePriceRange = calculatePriceRange(offers)
        filter.availablePriceRange = availablePriceRange
        filter.initialParams = PriceFilter.Params(
            SerializableRange(
                availablePriceRange.start,
                availablePriceRange.endInclusive
            )
        )
        // A single distinct price, for example every offer at 120.0, gives 120.0..120.0 and so
        // NOT_AVAILABLE.
        filter.state = when {
            availablePriceRange.start < availablePriceRange.endInclusive -> {
                Filter.State.AVAILABLE
            }
            else -> {
                Filter.State.NOT_AVAILABLE
            }
        }
    }

    fun calculatePriceRange(offers: List<Proposal>): ClosedFloatingPointRange<Double> {
        var minPrice = Double.MAX_VALUE
        // -Double.MAX_VALUE is the most negative double, unlike Double.MIN_VALUE. With no offers
        // the range stays MAX_VALUE..-MAX_VALUE, which is empty and also gives NOT_AVAILABLE.
        var maxPrice = -Double.MAX_VALUE
        for (proposal in offers) {
            minPrice = minPrice.coerceAtMost(proposal.price)
            maxPrice = maxPrice.coerceAtLeast(proposal.price)
        }
        return minPrice..maxPrice
    }
}
