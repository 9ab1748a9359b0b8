/*
 * Groups payment filters such as PaymentNowFilter and PaymentAtHotelFilter; a proposal's group
 * score comes from the group's smallestMatch.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal

class PaymentFilters : SerializableFilterGroup<Proposal, PaymentFilter>() {

    override val tag = "PAYMENT_FILTERS"

    override fun match(item: Proposal) = smallestMatch(item)
}
