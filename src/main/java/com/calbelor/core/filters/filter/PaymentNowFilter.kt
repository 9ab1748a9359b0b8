/*
 * Payment filter that scores a proposal 1.0 when its payNow option is set, otherwise 0.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

class PaymentNowFilter(
    items: List<Proposal>
) : PaymentFilter(items) {

    override val tag = "PAYMENT_NOW_FILTER"

    override fun match(item: Proposal): Double = if (item.options.payNow) 1.0 else 0.0
}
