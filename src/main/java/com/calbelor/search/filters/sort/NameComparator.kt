/*
 * Orders hotels by name using String.compareTo, which is lexicographic and case-sensitive.
 */
package com.calbelor.search.filters.sort

import com.calbelor.sdk.model.GodHotel

class NameComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        hotel1.hotel.name.compareTo(hotel2.hotel.name)
}
