/*
 * Stores a point of interest with its optional distance to a hotel and maps it to the API Poi
 * model on request.
 */
package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Poi

/**
 * distanceToHotel is nullable, so a POI can be stored without a known distance.
 */
data class PoiEntity(
    val id: Int,
    val name: String,
    val category: String,
    val coordinates: Coordinates,
    val distanceToHotel: Int?
) {
    /**
     * distanceToHotel is dropped here, and metaSearchRequired comes from the caller.
     */
    fun createPoi(metaSearchRequired: Boolean): Poi {
        return Poi(
            id = id,
            name = name,
            category = category,
            coordinates = coordinates,
            metaSearchRequired = metaSearchRequired
        )
    }

    companion object
}
