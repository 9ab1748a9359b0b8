/*
 * Base for payment options: each subclass supplies match, and the constructor runs it over the
 * given proposals to choose AVAILABLE or NOT_AVAILABLE.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

internal abstract class PaymentFilter(list: List<Proposal>) : SerializableFilterWithoutParams<Proposal>() {

    override var state: Filter.State = Filter.State.NOT_AVAILABLE

    init {
        // This runs during base construction, so a subclass match must not rely on its own fields.
        val isAvailable = list.any(::match)
        state = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
