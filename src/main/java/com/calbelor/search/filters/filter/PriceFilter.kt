/*
 * Keeps proposals whose price lies inside a chosen range. The companion's init finds the lowest
 * and highest offer price, stores that span as availablePriceRange and as the initial params, and
 * marks the filter AVAILABLE only when the span covers more than one price. A saved snapshot may
 * be restored only when both its bounds lie inside that span.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.utils.kotlin.ranges.SerializableRange
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithParams
import java.io.Serializable
import kotlin.ranges.ClosedFloatingPointRange

internal class PriceFilter : SerializableFilterWithParams<Proposal, PriceFilter.Params>() {

    override  val tag = "PRICE_FILTER"

    override val snapshotType = Params::class.java

    var availablePriceRange: ClosedFloatingPointRange<Double>? = null
        private set

    override fun match(item: Proposal): Boolean {
        // Throws IllegalStateException when params is null, so params must be set before matching.
        val params = checkNotNull(params)
        return item.price in params.priceRange
    }

    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val range = availablePriceRange ?: return false
        // A snapshot equal to the current params is treated as nothing to restore.
        if (snapshot == params) return false

        val snapshotMin = snapshot.priceRange.start
        val snapshotMax = snapshot.priceRange.endInclusive
        // With 40..90 available, a snapshot of 50..70 can be restored but 30..70 cannot.
        return snapshotMin in range && snapshotMax in range
    }

    data class Params(
        val priceRange: SerializableRange<Double>
    ) : Serializable

    companion object Initializer {

        fun init(filter: PriceFilter, offers: List<Proposal>) {
            val priceRange = calculatePriceRange(offers)
            filter.availablePriceRange = priceRange
            filter.initialParams = Params(
                priceRange = SerializableRange(
                    start = priceRange.start,
                    endInclusive = priceRange.endInclusive
                )
            )
            // Prices 40 and 40 give 40..40, so NOT_AVAILABLE; an empty list gives a start above
            // the end, also NOT_AVAILABLE.
            filter.state = if (priceRange.start < priceRange.endInclusive) {
                Filter.State.AVAILABLE
            } else {
                Filter.State.NOT_AVAILABLE
            }
        }

        /**
         * For prices 40, 90 and 65 this returns 40..90. An empty list returns
         * Double.MAX_VALUE..-Double.MAX_VALUE, an empty range.
         */
        private fun calculatePriceRange(list: List<Proposal>): ClosedFloatingPointRange<Double> {
            var min = Double.MAX_VALUE
            var max = -Double.MAX_VALUE
            list.forEach { proposal ->
                min = min.coerceAtMost(proposal.price)
                max = max.coerceAtLeast(proposal.price)
            }
            return min..max
        }
    }
}
