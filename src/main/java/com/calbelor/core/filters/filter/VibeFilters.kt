/*
 * Groups VibeFilter instances over hotels and scores a hotel with the group's anyMatch result.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterGroup

import com.calbelor.sdk.model.GodHotel

class VibeFilters : SerializableFilterGroup<GodHotel, VibeFilter>() {

    override val tag = "VIBE_FILTERS"

    override fun match(item: GodHotel): Double {
        return anyMatch(item)
    }
}
