/*
 * Defines property-type filters over proposal-hotel pairs. Each subclass fixes a list of extended
 * property types, and a pair scores 1.0 when the hotel's extendedPropertyType is in that list.
 * Availability is computed once, at construction, from the given items. Items arrive with non-null
 * proposals, but match accepts a null proposal so a hotel can be scored on its own.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

sealed class PropertyTypeFinalFilter(
    val propertyTypes: List<PropertyType.Extended>,
    items: List<Pair<Proposal, GodHotel>>
) : SerializableFilterWithoutParams<Pair<Proposal?, GodHotel>>() {

    /**
     * Default availability: AVAILABLE once one item scores nonzero through the subclass's match.
     */
    override var state = if (items.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    /**
     * The proposal is ignored; only the hotel's property type decides.
     */
    override fun match(item: Pair<Proposal?, GodHotel>): Double {
        val (_, godHotel) = item
        return if (propertyTypes.contains(godHotel.hotel.extendedPropertyType)) 1.0 else 0.0
    }

    class VillaFilter(
        items: List<Pair<Proposal, GodHotel>>
    ) : PropertyTypeFinalFilter(
        listOf(PropertyType.Extended.VILLA),
        items
    ) {
        override val tag = "VILLA_FILTER"

        // Available once more than 10 distinct hotels offer a villa
        override var state = run {
            val villaHotelIds = mutableSetOf<Any?>()
            for ((proposal, godHotel) in items) {
                if (propertyTypes.contains(godHotel.hotel.extendedPropertyType) ||
                    proposal?.roomType?.type == "villa"
                ) {
                    villaHotelIds.add(godHotel.hotel.id)
                }
                if (villaHotelIds.size > 10) {
                    return@run Filter.State.AVAILABLE
                }
            }
            Filter.State.NOT_AVAILABLE
        }

        /**
         * A villa room in a non-villa property also matches, so one pair can match both this
         * filter and HotelFilter or ApartmentFilter.
         */
        override fun match(item: Pair<Proposal?, GodHotel>): Double {
            return if (super.match(item) == 1.0 || item.first?.roomType?.type == "villa") 1.0 else 0.0
        }
    }

    /**
     * OTHER belongs to this list, so hotels typed OTHER match here and not in the other
     * subclasses.
     */
    class HotelFilter(items: List<Pair<Proposal, GodHotel>>) : PropertyTypeFinalFilter(
        listOf(
            PropertyType.Extended.BB,
            PropertyType.Extended.HOTEL,
            PropertyType.Extended.LODGE,
            PropertyType.Extended.MOTEL,
            PropertyType.Extended.RESORT,
            PropertyType.Extended.OTHER
        ),
        items
    ) {
        override val tag = "HOTEL_FILTER"
    }

    class ApartmentFilter(items: List<Pair<Proposal, GodHotel>>) : PropertyTypeFinalFilter(
        listOf(
            PropertyType.Extended.APARTMENT,
            PropertyType.Extended.APARTHOTEL,
            PropertyType.Extended.FARM,
            PropertyType.Extended.GUEST,
            PropertyType.Extended.ROOM,
            PropertyType.Extended.VACATION
        ),
        items
    ) {
        override val tag = "APARTMENT_FILTER"
    }

    class HostelFilter(items: List<Pair<Proposal, GodHotel>>) : PropertyTypeFinalFilter(
        listOf(
            PropertyType.Extended.HOSTEL
        ),
        items
    ) {
        override val tag = "HOSTEL_FILTER"
    }
}
