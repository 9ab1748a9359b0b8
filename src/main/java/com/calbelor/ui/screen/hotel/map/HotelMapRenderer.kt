/*
 * Keeps the map, its overlay and the marker for each map item of a hotel map. It also has list
 * helpers that find the city-centre point of interest and the current hotel, and a function that
 * mirrors one coordinate through another.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.map.HotelMapView.MapItem
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.map.poizone.PoiZoneRenderer
import com.calbelor.ui.screen.search.map.rendering.annotation.AnnotationProvider
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.Marker

internal class HotelMapRenderer(
    val map: JetMap,
    val overlay: MapOverlay,
    private val annotationProvider: AnnotationProvider,
    val initialShowAllPois: Boolean
) {
    val poiZoneRenderer = PoiZoneRenderer(overlay.context, map)
    /**
     * Maps each item to its marker. MapItem subclasses are data classes, so keys match by value,
     * not by instance.
     */
    val rendered = mutableMapOf<MapItem, Marker>()
    var isInitial = true

    fun List<MapItem>.cityCenter(): Coordinates {
        // `first` throws NoSuchElementException if the list has no Poi whose category is
        // "city_center"; hotelLocation fails the same way when there is no CurrentHotel.
        return first { it is MapItem.Poi && it.categoryId == "city_center" }.position
    }

    fun List<MapItem>.hotelLocation(): Coordinates {
        return first { it is MapItem.CurrentHotel }.position
    }

    // Mirrors this point through the given one.
    fun Coordinates.reflectRelativeTo(point: Coordinates): Coordinates {
        val centralPointDeltaLat = latitude - point.latitude
        val centralPointDeltaLon = longitude - point.longitude

        // Example: (10, 20) mirrored through (12, 25) gives deltas of -2 and -5, so the result is
        // (14, 30). No wrapping is done at ±180 longitude.
        return Coordinates(
            point.latitude - centralPointDeltaLat,
            point.longitude - centralPointDeltaLon
        )
    }
}
