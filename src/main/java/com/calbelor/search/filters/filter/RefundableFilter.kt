/*
 * Payment filter that keeps only proposals whose options mark them refundable.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal

class RefundableFilter(items: List<Proposal>) : PaymentFilter(items) {

    override val tag = "REFUNDABLE_FILTER"

    override fun match(item: Proposal): Boolean {
        return item.options.refundable
    }
}
