/*
 * Sorts offer–hotel pairs into four property-type categories, each a fixed list of Extended values
 * checked against the hotel's extendedPropertyType. Each subclass fixes its list and tag and
 * passes the same items up. The base then sets state to AVAILABLE when at least one pair matches.
 * The villa variant also accepts offers whose room type is "villa" and replaces the state rule
 * with a count of distinct hotels.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.api.model.Proposal
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State.AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_AVAILABLE
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

sealed class PropertyTypeFinalFilter(
    protected val propertyTypes: List<Extended>,
    items: List<Pair<Proposal?, GodHotel>>
) : SerializableFilterWithoutParams<Pair<Proposal?, GodHotel>>() {

    /**
     * This runs during construction, so match is called before any subclass field initializer, and
     * VillaFilter's overriding match is the one dispatched.
     */
    override var state = if (items.any(::match)) AVAILABLE else NOT_AVAILABLE

    override fun match(item: Pair<Proposal?, GodHotel>): Boolean {
        // Only the hotel half of the pair is read, so a pair with a null Proposal still matches on
        // hotel type alone.
        return item.second.hotel.extendedPropertyType in propertyTypes
    }

    class HotelFilter(items: List<Pair<Proposal?, GodHotel>>) : PropertyTypeFinalFilter(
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

    class ApartmentFilter(items: List<Pair<Proposal?, GodHotel>>) : PropertyTypeFinalFilter(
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

    class HostelFilter(items: List<Pair<Proposal?, GodHotel>>) : PropertyTypeFinalFilter(
        propertyTypes = listOf(Extended.HOSTEL),
        items = items
    ) {

        override val tag = "HOSTEL_FILTER"
    }

    class VillaFilter(items: List<Pair<Proposal?, GodHotel>>) : PropertyTypeFinalFilter(
        propertyTypes = listOf(Extended.VILLA),
        items = items
    ) {

        override val tag = "VILLA_FILTER"

        /**
         * Replaces the base rule, so one matching villa is not enough to make this filter
         * available.
         */
        override var state = if (checkAvailability(items)) AVAILABLE else NOT_AVAILABLE

        // Available only when more than 10 distinct hotels offer villas
        private fun checkAvailability(list: List<Pair<Proposal?, GodHotel>>): Boolean {
            // Hotel ids go into a set, so several villa offers from one hotel count once; 20
            // offers spread over 11 hotels return true when the 11th hotel is reached.
            val ids = mutableSetOf<Int>()
            list.forEach { (offer, godHotel) ->
                if (godHotel.hotel.extendedPropertyType in propertyTypes
                    || offer?.roomType?.type == VILLA
                ) {
                    ids += godHotel.hotel.id
                }
                // Checked after every pair so the scan stops as soon as the eleventh distinct id
                // arrives.
                if (ids.size > 10) {
                    return true
                }
            }
            return false
        }

        override fun match(item: Pair<Proposal?, GodHotel>): Boolean {
            // The pair matches if the hotel is a villa or its offer's room type is exactly
            // "villa"; a null offer yields null, which never equals it.
            return super.match(item) || item.first?.roomType?.type == VILLA
        }

        private companion object {
            private const val VILLA = "villa"
        }
    }
}
