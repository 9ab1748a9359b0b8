/*
 * Draws a POI zone on the map as filled, outlined polygons, one for each polygon of each of its
 * levels. The shapes drawn are kept, so the next render call removes them before drawing the new
 * zone. Fill color, stroke color and stroke width are read from resources once, when the renderer
 * is built.
 */
package com.calbelor.ui.screen.map.poizone

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.PolygonOptions
import com.calbelor.R
import com.calbelor.api.model.PoiZone
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Polygon

class PoiZoneRenderer(context: Context, private val map: JetMap) {

    private val polygonFillColor = ContextCompat.getColor(context, R.color.hl_polygon_fill)
    private val polygonStrokeColor = ContextCompat.getColor(context, R.color.hl_polygon_stroke)
    private val polygonStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.hl_polygon_stroke_width).toFloat()

    private var renderedPolygons = emptyList<Polygon>()

    fun render(poiZone: PoiZone) {
        if (renderedPolygons.isNotEmpty()) {
            // The old shapes are removed before the new ones are added, so repeated calls do not
            // stack zones on the map.
            renderedPolygons.forEach { it.original.remove() }
            renderedPolygons = emptyList()
        }
        // All levels are flattened into one list. Each coordinate goes through the library LatLng
        // and its original to suit PolygonOptions.
        renderedPolygons = poiZone.levels.flatMap { level ->
            level.polygons.map { polygon ->
                val polygonOptions = PolygonOptions()
                    .addAll(polygon.coordinates.map { LatLng(it.latitude, it.longitude) }.map(LatLng::original))
                    .fillColor(polygonFillColor)
                    .strokeColor(polygonStrokeColor)
                    .strokeWidth(polygonStrokeWidth)
                // Each added shape is wrapped so that the next render can remove it through
                // original.
                Polygon(map.original.addPolygon(polygonOptions))
            }
        }
    }

}
