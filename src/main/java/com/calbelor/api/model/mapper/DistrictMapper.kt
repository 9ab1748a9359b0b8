/*
 * Copies a district's id, name and path into the app model.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.District

object DistrictMapper {
    fun map(proto: com.calbelor.api.proto.District) = District(
        id = proto.id,
        name = proto.name,
        path = proto.path
    )
}
