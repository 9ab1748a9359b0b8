/*
 * Stores a city's identity, country details, center coordinates, IATA codes, seasons and hotel
 * count as a plain value. createCity maps it into the API City model, taking metaSearchRequired
 * from the caller.
 */
package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Season

/**
 * iatas is the only var, so it can be reassigned after construction, which also changes the
 * derived equals and hashCode. stateCode is stored but is not passed on to City.
 */
data class CityEntity(
    val id: Int,
    val code: String,
    val name: String,
    val latinName: String,
    val fullName: String,
    val parentNames: String?,
    val latinFullName: String,
    val countryId: Int,
    val countryCode: String,
    val countryName: String,
    val latinCountryName: String,
    val centerCoordinates: Coordinates,
    var iatas: List<String>,
    val seasons: List<Season>,
    val hotelsCount: Int,
    val stateCode: String,
) {
    /**
     * metaSearchRequired is not stored in the entity and must come from the caller.
     */
    fun createCity(metaSearchRequired: Boolean): City {
        // A null parentNames becomes an empty string.
        return City(
            id = id,
            code = code,
            name = name,
            latinName = latinName,
            fullName = fullName,
            parentNames = parentNames ?: "",
            latinFullName = latinFullName,
            countryId = countryId,
            countryCode = countryCode,
            countryName = countryName,
            latinCountryName = latinCountryName,
            centerCoordinates = centerCoordinates,
            hotelsCount = hotelsCount,
            iatas = iatas,
            seasons = seasons,
            metaSearchRequired = metaSearchRequired
        )
    }
}
