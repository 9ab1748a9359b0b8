/*
 * Narrows hotels to those in one district by comparing district ids, and uses that id as the
 * filter's tag.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.District
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class DistrictFilter(val district: District) : SerializableFilterWithoutParams<GodHotel>() {

    override var state: State = State.AVAILABLE
    override val tag: String = district.id.toString()

    override fun match(item: GodHotel): Boolean {
        // Only ids are compared, so a hotel matches if any of its districts has this id.
        return item.hotel.districts.any { it.id == district.id }
    }
}
