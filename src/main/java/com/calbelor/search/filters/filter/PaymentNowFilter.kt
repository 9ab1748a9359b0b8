/*
 * Payment option matching proposals whose payNow flag is set.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal

internal class PaymentNowFilter(items: List<Proposal>) : PaymentFilter(items) {

    override val tag = "PAYMENT_NOW_FILTER"

    override fun match(item: Proposal) = item.options.payNow
}
