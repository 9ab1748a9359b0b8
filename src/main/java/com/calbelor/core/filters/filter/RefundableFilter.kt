/*
 * Scores proposals for refundability, 1.0 or 0.0, under the REFUNDABLE_FILTER tag.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

class RefundableFilter(items: List<Proposal>) : PaymentFilter(items) {

    override val tag = "REFUNDABLE_FILTER"

    /**
     * Only the offer's refundable flag counts.
     */
    override fun match(item: Proposal): Double = if (item.options.refundable) 1.0 else 0.0
}
