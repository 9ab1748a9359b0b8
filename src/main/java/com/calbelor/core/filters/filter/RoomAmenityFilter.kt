/*
 * Base for filters over proposal–hotel pairs. Subclasses supply match and tag, and the shared
 * state initializer runs match over the given items during construction, before any subclass field
 * is set.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

sealed class RoomAmenityFilter(
    items: List<Pair<Proposal, GodHotel>>
) : SerializableFilterWithoutParams<Pair<Proposal, GodHotel>>() {

    // Available as soon as at least one item matches
    override var state: Filter.State =
        if (items.any { match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
}
