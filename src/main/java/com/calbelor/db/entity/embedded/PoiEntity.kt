/*
 * Stores a point of interest with an optional distance to a hotel, built from a Poi by create and
 * turned back into one by createPoi. Equality and hashing include the distance.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Poi

/**
 * Every field except distanceToHotel is private, so the stored Poi data can only be read back
 * through createPoi.
 */
class PoiEntity(
    private val id: Int,
    private val name: String,
    private val category: String,
    private val coordinates: Coordinates,
    val distanceToHotel: Int?
) {

    companion object {

        /**
         * Leaving out distanceToHotel stores null.
         */
        fun create(poi: Poi, distanceToHotel: Int? = null): PoiEntity {
            return PoiEntity(
                poi.id,
                poi.name,
                poi.category,
                poi.coordinates,
                distanceToHotel
            )
        }
    }

    /**
     * distanceToHotel is not passed on. Two entities that differ only in distance build a Poi from
     * the same values, yet they are unequal entities.
     */
    fun createPoi(): Poi {
        return Poi(
            id,
            name,
            category,
            coordinates
        )
    }

    override fun toString(): String {
        return "PoiEntity(id=$id, name=$name, category=$category, coordinates=$coordinates, distanceToHotel=$distanceToHotel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (category != other.category) return false
        if (coordinates != other.coordinates) return false
        if (distanceToHotel != other.distanceToHotel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + coordinates.hashCode()
        // A null distance contributes 0 to the hash.
        result = 31 * result + distanceToHotel.hashCode()
        return result
    }
}
