/*
 * Builds a City model from a Location protobuf, copying most fields one to one and converting the
 * centre coordinates and per-category season ranges. The meta-search flag comes from the caller,
 * not from the proto.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Season
import com.calbelor.api.proto.Location
import org.threeten.bp.LocalDate

object CityMapper {

    fun map(proto: Location, metaSearchRequired: Boolean): City {
        // Coordinates are widened to Double, and hotelsCount keeps only the total from the
        // property-type counts.
        return City(
            id = proto.id,
            code = proto.code,
            name = proto.name,
            latinName = proto.latinName,
            fullName = proto.fullName,
            latinFullName = proto.latinFullName,
            parentNames = proto.parentsNames,
            countryId = proto.countryId,
            countryCode = proto.countryCode,
            countryName = proto.countryName,
            latinCountryName = proto.latinCountryName,
            centerCoordinates = proto.centerCoords.let { Coordinates(it.lat.toDouble(), it.lon.toDouble()) },
            hotelsCount = proto.propertyTypesCount.total,
            iatas = proto.iatasList,
            seasons = proto.seasonsMap.flatMap { (category, season) ->
                listOfNotNull(
                    if (season.hasCurrentSeason()) {
                        // Each category yields zero, one or two Season entries, current before
                        // next, so a category with both gives two items sharing that category;
                        // absent seasons are dropped by listOfNotNull.
                        season.currentSeason.let {
                            // Bounds are parsed with LocalDate.parse's ISO format, not
                            // ServerDateFormatter, and malformed text throws
                            // DateTimeParseException, aborting the whole mapping.
                            Season(category, LocalDate.parse(it.from), LocalDate.parse(it.to))
                        }
                    } else null,
                    if (season.hasNextSeason()) {
                        season.nextSeason.let {
                            Season(category, LocalDate.parse(it.from), LocalDate.parse(it.to))
                        }
                    } else null,
                )
            },
            metaSearchRequired = metaSearchRequired
        )
    }
}
