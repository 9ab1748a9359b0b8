/*
 * Builds a short amenity from the message and an id that the caller supplies.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.AmenityShort
import com.calbelor.api.proto.Amenity

object AmenityMapper {
    fun map(proto: Amenity, id: Int) = AmenityShort(
        id = id,
        name = proto.name,
        slug = proto.slug,
        category = proto.category.intern()
    )
}
