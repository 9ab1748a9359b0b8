/*
 * Holds a flat copy of a City's fields plus a stateCode. create builds it from a City and
 * createCity rebuilds a City from it. Equality and hashing cover all sixteen stored fields,
 * stateCode included.
 */
package com.calbelor.db.entity.embedded

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Season

class CityEntity(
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
    val iatas: List<String>,
    val seasons: List<Season>,
    val hotelsCount: Int,
    val stateCode: String
) {

    companion object {

        /**
         * stateCode is always set to an empty string here. parentNames is kept as given, so it may
         * be null.
         */
        fun create(city: City): CityEntity {
            return CityEntity(
                city.id,
                city.code,
                city.name,
                city.latinName,
                city.fullName,
                city.parentNames,
                city.latinFullName,
                city.countryId,
                city.countryCode,
                city.countryName,
                city.latinCountryName,
                city.centerCoordinates,
                city.iatas,
                city.seasons,
                city.hotelsCount,
                ""
            )
        }
    }

    /**
     * A null parentNames becomes an empty string and stateCode is dropped. hotelsCount is passed
     * ahead of iatas and seasons, unlike this class's field order. A City that goes through create
     * and then createCity comes back with parentNames as an empty string instead of null.
     */
    fun createCity(): City {
        return City(
            id,
            code,
            name,
            latinName,
            fullName,
            parentNames ?: "",
            latinFullName,
            countryId,
            countryCode,
            countryName,
            latinCountryName,
            centerCoordinates,
            hotelsCount,
            iatas,
            seasons
        )
    }

    override fun toString(): String {
        return "CityEntity(id=$id, code=$code, name=$name, latinName=$latinName, fullName=$fullName, parentNames=$parentNames, latinFullName=$latinFullName, countryId=$countryId, countryCode=$countryCode, countryName=$countryName, latinCountryName=$latinCountryName, centerCoordinates=$centerCoordinates, iatas=$iatas, seasons=$seasons, hotelsCount=$hotelsCount, stateCode=$stateCode)"
    }

    /**
     * Every field is compared in declaration order, stopping at the first difference. stateCode
     * counts too, although createCity never uses it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityEntity) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (latinName != other.latinName) return false
        if (fullName != other.fullName) return false
        // A null parentNames and an empty one make the entities unequal, even though createCity
        // turns both into the same empty string.
        if (parentNames != other.parentNames) return false
        if (latinFullName != other.latinFullName) return false
        if (countryId != other.countryId) return false
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false
        if (latinCountryName != other.latinCountryName) return false
        if (centerCoordinates != other.centerCoordinates) return false
        if (iatas != other.iatas) return false
        if (seasons != other.seasons) return false
        if (hotelsCount != other.hotelsCount) return false
        if (stateCode != other.stateCode) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold. Int overflow simply wraps, and the Int fields id,
     * countryId and hotelsCount are added directly without hashCode.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + latinName.hashCode()
        result = 31 * result + fullName.hashCode()
        // A null parentNames contributes 0 to the hash.
        result = 31 * result + parentNames.hashCode()
        result = 31 * result + latinFullName.hashCode()
        result = 31 * result + countryId
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + latinCountryName.hashCode()
        result = 31 * result + centerCoordinates.hashCode()
        result = 31 * result + iatas.hashCode()
        result = 31 * result + seasons.hashCode()
        result = 31 * result + hotelsCount
        result = 31 * result + stateCode.hashCode()
        return result
    }
}
