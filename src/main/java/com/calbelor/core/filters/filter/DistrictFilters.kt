/*
 * Groups per-district filters and scores a hotel through anyMatch. The group's state starts as
 * NOT_INITIALIZED instead of being derived from the hotels.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class DistrictFilters : SerializableFilterGroup<GodHotel, DistrictFilter>() {
    
    override val tag = "DISTRICT_FILTERS"
    override var state: Filter.State = Filter.State.NOT_INITIALIZED
    
    override fun match(item: GodHotel): Double =
        anyMatch(item)
}
