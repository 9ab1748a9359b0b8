/*
 * Base for offer filter groups: a group is initial only when every child is, which also holds when
 * it has no children. Subclasses that filter proposals must override match.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import cyvatix.common.filters.base.FilterGroup
import com.calbelor.api.model.Proposal

open class OffersGroupFilters<F : OffersFilter> : FilterGroup<Proposal, F>(), OffersFilter {
    override fun isInInitialState(): Boolean {
        return childFilters.all { it.isInInitialState() }
    }

    override fun match(item: Proposal): Double {
        throw NotImplementedError()
    }
}
