/*
 * Groups the pay-later, pay-now and refundable options into one filter; init must fill items from
 * the offers before match is used.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.ixdelia.filters.serialization.base.SerializableFilterGroup

internal class PaymentFilters : SerializableFilterGroup<Proposal, PaymentFilter>() {

    override val tag = "PAYMENT_FILTERS"

    /**
     * A proposal passes when any enabled option accepts it; with no option enabled, any yields
     * false and nothing matches.
     */
    override fun match(item: Proposal) = enabledFilters().any { it.match(item) }

    companion object Initializer {

        fun init(filter: PaymentFilters, offers: List<Proposal>) {
            filter.items = listOf(
                PaymentAtHotelFilter(offers),
                PaymentNowFilter(offers),
                RefundableFilter(offers)
            )
        }
    }
}
