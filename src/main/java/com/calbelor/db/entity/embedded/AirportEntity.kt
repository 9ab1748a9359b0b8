/*
 * Stores a map point's coordinates and its local and Latin names, and turns them back into an
 * Airport. It has value-based equals and hashCode over all three fields.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.Airport
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.searchform.nested.data.DestinationData

class AirportEntity(
    val coordinates: Coordinates,
    val name: String,
    val latinName: String
) {

    companion object {

        /**
         * A missing location name or Latin name becomes an empty string, so both stored names are
         * never null. A null name and an empty name therefore produce equal entities.
         */
        fun create(data: DestinationData.MapPoint): AirportEntity {
            return AirportEntity(
                data.location,
                data.locationName ?: "",
                data.locationLatinName ?: ""
            )
        }
    }

    /**
     * The id is always 0 because the entity stores none. latinName is passed before name, the
     * reverse of this class's field order.
     */
    fun createAirport(): Airport {
        return Airport(
            0,
            coordinates,
            latinName,
            name
        )
    }

    override fun toString(): String {
        return "AirportEntity(coordinates=$coordinates, name=$name, latinName=$latinName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirportEntity) return false
        if (coordinates != other.coordinates) return false
        if (name != other.name) return false
        return latinName == other.latinName
    }

    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + latinName.hashCode()
        return result
    }
}
