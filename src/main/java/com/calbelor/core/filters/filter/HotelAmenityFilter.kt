/*
 * Base for hotel filters that pass a hotel when any of its short amenity slugs equals one of the
 * given amenity strings exactly.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

abstract class HotelAmenityFilter(
    protected val amenities: List<String>,
    items: List<GodHotel>
) : SerializableFilterWithoutParams<GodHotel>() {
    
    /**
     * Computed once at construction by running match over the given hotels. This works because
     * amenities, a constructor property, is set before this initializer runs.
     */
    override var state: Filter.State =
        if (items.any { match(it) != 0.0 }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    
    override fun match(item: GodHotel): Double =
        if (item.hotel.amenitiesShort.any { it.slug in amenities }) 1.0 else 0.0
}
