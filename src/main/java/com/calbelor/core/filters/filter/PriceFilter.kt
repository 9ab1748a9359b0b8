/*
 * Filters proposals by whether their price lies in the range held in params. It also decides
 * whether saved params may be reapplied against the available price range.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.common.util.SerializableRange
import com.calbelor.api.model.Proposal
import java.io.Serializable

class PriceFilter : SerializableFilterWithParams<Proposal, PriceFilter.Params>() {

    override val tag = "PRICE_FILTER"

    /**
     * Prices on offer; while it is null, no snapshot can be restored.
     */
    var availablePriceRange: ClosedFloatingPointRange<Double>? = null

    /**
     * Restores only a snapshot that differs from the current params and lies wholly inside the
     * available range. With 50.0..300.0 available, a saved 80.0..200.0 passes and 40.0..200.0
     * fails.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        val savedParams = snapshot
        val filterAvailablePriceRange = availablePriceRange
        return filterAvailablePriceRange != null
                && savedParams != params
                && filterAvailablePriceRange.contains(savedParams.priceRange.start)
                && filterAvailablePriceRange.contains(savedParams.priceRange.endInclusive)
    }

    /**
     * params must be set first, or checkNotNull throws IllegalStateException.
     */
    override fun match(item: Proposal) =
        if (checkNotNull(params).priceRange.contains(item.price)) 1.0 else 0.0

    class Params(val priceRange: SerializableRange<Double>) : Serializable {

        /**
         * Equality depends only on priceRange, so the snapshot comparison does too.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (priceRange != other.priceRange) return false
            return true
        }

        override fun hashCode(): Int {
            return priceRange.hashCode()
        }

        override fun toString(): String {
            return "Params(priceRange=$priceRange)"
        }
    }
}
