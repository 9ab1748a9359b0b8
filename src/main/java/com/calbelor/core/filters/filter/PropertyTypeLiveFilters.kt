/*
 * Bundles PropertyTypeLiveFilter instances into one serializable group and scores each hotel
 * through the group's anyMatch over its members.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import com.calbelor.sdk.model.GodHotel

class PropertyTypeLiveFilters : SerializableFilterGroup<GodHotel, PropertyTypeLiveFilter>() {

    override val tag: String = "PROPERTY_TYPE_LIVE_FILTERS"

    override fun match(item: GodHotel): Double {
        return anyMatch(item)
    }
}
