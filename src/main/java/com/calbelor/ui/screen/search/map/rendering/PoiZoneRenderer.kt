/*
 * Draws a zone's polygons on the map and keeps only the latest zone visible. Colours and stroke
 * width are resolved once, at construction. Each render removes the previous polygons before
 * adding the new ones.
 */
package com.calbelor.ui.screen.search.map.rendering

import android.content.Context
import androidx.core.content.ContextCompat
import com.calbelor.api.model.PoiZone
import com.calbelor.core.R
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Polygon
import com.ixdelia.maps.model.PolygonOptions

class PoiZoneRenderer(context: Context, private val map: JetMap) {
    private val polygonFillColor = ContextCompat.getColor(context, R.color.hl_polygon_fill)
    private val polygonStrokeColor = ContextCompat.getColor(context, R.color.hl_polygon_stroke)
    private val polygonStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.hl_polygon_stroke_width).toFloat()

    /**
     * Holds the map handles of the polygons shown now; it stays empty until the first render.
     */
    private var renderedPolygons = emptyList<Polygon>()

    fun render(poiZone: PoiZone) {
        // Clearing first keeps zones from stacking. For example, two levels of three polygons each
        // leave six handles here.
        clear()
        renderedPolygons = poiZone.levels.flatMap { level ->
            level.polygons.map { polygon ->
                addPolygon(polygon)
            }
        }
    }

    private fun addPolygon(polygon: PoiZone.Polygon): Polygon {
        return map.addPolygon(
                PolygonOptions()
                        .addAll(polygon.coordinates.map { LatLng(it.latitude, it.longitude) })
                        .fillColor(polygonFillColor)
                        .strokeColor(polygonStrokeColor)
                        .strokeWidth(polygonStrokeWidth)
        )
    }

    private fun clear() {
        if (renderedPolygons.isEmpty()) return
        renderedPolygons.forEach(Polygon::remove)
        renderedPolygons = emptyList()
    }
}
