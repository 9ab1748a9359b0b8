/*
 * Groups the property-type filters over pairs with a nullable proposal; a pair's group score comes
 * from the group's anyMatch.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class PropertyTypeFinalFilters : SerializableFilterGroup<Pair<Proposal?, GodHotel>, PropertyTypeFinalFilter>() {

    override val tag = "PROPERTY_TYPE_FINAL_FILTERS"

    override fun match(item: Pair<Proposal?, GodHotel>) = anyMatch(item)

}
