/*
 * Matches a hotel against one district by id, and the district id also serves as the tag. The id
 * -1 is reserved for hotels that have no districts at all.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.District
import com.calbelor.sdk.model.GodHotel

class DistrictFilter(val district: District) : SerializableFilterWithoutParams<GodHotel>() {
    
    override val tag = district.id.toString()
    override var state: Filter.State = Filter.State.AVAILABLE
    
    override fun match(item: GodHotel): Double {
        // The district with id -1 matches hotels that have no districts
        if (district.id != -1 ||
            item.hotel.districts.isNotEmpty()
        ) {
            // Example: district 5 with hotel districts [3, 5] gives 1.0, while district -1 with
            // hotel districts [3] reaches this check and gives 0.0.
            if (item.hotel.districts.none { it.id == district.id }) {
                return 0.0
            }
        }
        
        return 1.0
    }
}
