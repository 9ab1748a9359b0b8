/*
 * Converts a POI zone response into PoiZone models, copying each zone's levels, polygons and
 * coordinates into model types, with the map key used as the zone's category.
 */
package com.calbelor.api

import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.PoiZone
import com.calbelor.api.proto.PoiZoneResponse
import io.reactivex.functions.Function

internal object PoiZonesFunction : Function<PoiZoneResponse, List<PoiZone>> {

    override fun apply(response: PoiZoneResponse): List<PoiZone> = with(response) {
        // order is the key's position in displayOrderList, or null when the key is absent. For
        // example, with [a, b], key b gets 1 and key c gets null. Depth strings are interned, so
        // equal depths share one String instance.
        poiZonesMap.map { (id, city) ->
            PoiZone(
                title = city.localizedTitle,
                levels = city.levelsList.map { level ->
                    PoiZone.Level(
                        depth = level.depth.intern(),
                        polygons = level.polygonsList.map { polygon ->
                            PoiZone.Polygon(
                                coordinates = polygon.coordsList.map { coordinates ->
                                    Coordinates(
                                        latitude = coordinates.lat,
                                        longitude = coordinates.lon
                                    )
                                }
                            )
                        }
                    )
                },
                category = id,
                order = displayOrderList.indexOf(id).takeIf { it != -1 }
            )
        }
    }
}
