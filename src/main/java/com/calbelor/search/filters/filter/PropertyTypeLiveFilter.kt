/*
 * Groups hotels into the same four property-type categories as the final filters, but over bare
 * GodHotel items with no offer attached. Each subclass supplies its Extended list and tag. The
 * base matches when the hotel's extendedPropertyType is in that list and marks itself AVAILABLE
 * when any passed item matches. Unlike the final variant, VillaFilter here has no room-type or
 * distinct-hotel count rule.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State.AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_AVAILABLE
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

sealed class PropertyTypeLiveFilter(
    private val propertyTypes: List<Extended>,
    items: List<GodHotel>
) : SerializableFilterWithoutParams<GodHotel>() {

    /**
     * An empty items list gives NOT_AVAILABLE, since any on an empty list is false.
     */
    override var state = if (items.any(::match)) AVAILABLE else NOT_AVAILABLE

    override fun match(item: GodHotel): Boolean {
        return item.hotel.extendedPropertyType in propertyTypes
    }

    /**
     * OTHER is in this list, so hotels typed OTHER are counted as hotels.
     */
    class HotelFilter(
        items: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            Extended.BB,
            Extended.HOTEL,
            Extended.LODGE,
            Extended.MOTEL,
            Extended.RESORT,
            Extended.OTHER
        ),
        items = items
    ) {

        override val tag = "HOTEL_FILTER"
    }

    class ApartmentFilter(
        items: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            Extended.APARTMENT,
            Extended.APARTHOTEL,
            Extended.FARM,
            Extended.GUEST,
            Extended.ROOM,
            Extended.VACATION
        ),
        items = items
    ) {

        override val tag = "APARTMENT_FILTER"
    }

    class HostelFilter(
        items: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(Extended.HOSTEL),
        items = items
    ) {

        override val tag = "HOSTEL_FILTER"
    }

    class VillaFilter(
        items: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(Extended.VILLA),
        items = items
    ) {

        override val tag = "VILLA_FILTER"
    }
}
