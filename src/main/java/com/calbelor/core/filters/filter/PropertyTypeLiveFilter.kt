/*
 * Sorts hotels by extended property type. Each nested subclass fixes a list of accepted types, and
 * the shared match scores a hotel 1.0 when its type is in that list and 0.0 otherwise. The same
 * match sets the filter's state once, at construction, from the items passed in; an empty items
 * list leaves it NOT_AVAILABLE.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.PropertyType
import com.calbelor.sdk.model.GodHotel

/**
 * propertyTypes is a constructor property, so it is already set when the state initializer calls
 * match. The items list is only read by that initializer and is not kept.
 */
sealed class PropertyTypeLiveFilter(
    private val propertyTypes: List<PropertyType.Extended>,
    items: List<GodHotel>
) : SerializableFilterWithoutParams<GodHotel>() {

    // Available as soon as at least one item matches
    override var state: Filter.State =
        if (items.any { match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * Scores by plain list membership, so there is no partial score: a hotel passes when its
     * extendedPropertyType equals any listed entry.
     */
    override fun match(item: GodHotel): Double =
        if (propertyTypes.contains(item.hotel.extendedPropertyType)) 1.0 else 0.0

    class ApartmentFilter(items: List<GodHotel>) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            PropertyType.Extended.APARTMENT,
            PropertyType.Extended.APARTHOTEL,
            PropertyType.Extended.FARM,
            PropertyType.Extended.GUEST,
            PropertyType.Extended.ROOM,
            PropertyType.Extended.VACATION
        ), items = items
    ) {

        override val tag: String = "APARTMENT_FILTER"
    }

    /**
     * OTHER is listed here, so a hotel typed OTHER matches this filter and none of the sibling
     * filters.
     */
    class HotelFilter(items: List<GodHotel>) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            PropertyType.Extended.BB,
            PropertyType.Extended.HOTEL,
            PropertyType.Extended.LODGE,
            PropertyType.Extended.MOTEL,
            PropertyType.Extended.RESORT,
            PropertyType.Extended.OTHER
        ), items = items
    ) {

        override val tag: String = "HOTEL_FILTER"
    }

    class HostelFilter(items: List<GodHotel>) : PropertyTypeLiveFilter(
        propertyTypes = listOf(PropertyType.Extended.HOSTEL), items = items
    ) {

        override val tag: String = "HOSTEL_FILTER"
    }

    class VillaFilter(items: List<GodHotel>) : PropertyTypeLiveFilter(
        propertyTypes = listOf(PropertyType.Extended.VILLA), items = items
    ) {

        override val tag: String = "VILLA_FILTER"
    }
}
