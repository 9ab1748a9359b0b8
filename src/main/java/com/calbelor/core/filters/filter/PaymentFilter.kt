/*
 * Sealed base for payment-option filters. Availability is fixed once, at construction: AVAILABLE
 * if any given proposal gets a nonzero score from the subclass's match.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal

sealed class PaymentFilter(
    items: List<Proposal>
) : SerializableFilterWithoutParams<Proposal>() {

    override var state = if (items.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }
}
