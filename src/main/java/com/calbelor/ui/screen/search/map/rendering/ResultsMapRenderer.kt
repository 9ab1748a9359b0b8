/*
 * Builds the shared rendering pieces for the results map and answers marker-related questions
 * about them. One view pool and annotation provider back both the unclustered item renderer and a
 * single icon generator, and that generator is shared by the two hotel cluster renderers, one for
 * hotels with a price and one for hotels without. Marker lookups and cluster-click decisions read
 * the state held by these renderers.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.map.poizone.PoiZoneRenderer
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.AnnotationProvider
import com.calbelor.ui.screen.search.map.rendering.annotation.IconGenerator
import com.calbelor.ui.screen.search.map.rendering.annotation.ViewPool
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.rendering.ClusterRenderer
import com.ixdelia.maps.model.Marker

class ResultsMapRenderer(
    val map: JetMap,
    val overlay: MapOverlay
) {
    val annotationProvider: AnnotationProvider
    val unclusteredItemRenderer: ResultsMapItemRenderer
    val hotelsWithPriceClusterRenderer: ClusterRenderer<MapItem.Hotel>
    val hotelsWithoutPriceClusterRenderer: ClusterRenderer<MapItem.Hotel>
    val poiZoneRenderer: PoiZoneRenderer

    init {
        val pool = ViewPool(overlay.context)
        annotationProvider = AnnotationProvider(pool)
        unclusteredItemRenderer = ResultsMapItemRenderer(map, annotationProvider)
        val iconGenerator = IconGenerator(annotationProvider)
        hotelsWithPriceClusterRenderer = ClusterRenderer(map, iconGenerator)
        // Raises the foreground z-index of the priced-hotel renderer by one above its default. Its
        // foreground markers then draw above those of the unpriced renderer, which keeps the
        // default value.
        with (hotelsWithPriceClusterRenderer) {
            val foregroundMarkerZIndex = foregroundMarkerZIndex
            this.foregroundMarkerZIndex = foregroundMarkerZIndex + 1
        }
        hotelsWithoutPriceClusterRenderer = ClusterRenderer(map, iconGenerator)
        poiZoneRenderer = PoiZoneRenderer(overlay.context, map)
    }

    fun determineClusterClickAction(
        marker: Marker,
        clusterRenderer: ClusterRenderer<MapItem.Hotel>
    ): ResultsMapModel.ViewAction? {
        // The cluster is read from the underlying marker's tag. A tag that is not a Cluster yields
        // null, so the method returns no action. The generic element type is not checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val cluster = marker.original.tag as? Cluster<MapItem.Hotel>
        if (cluster != null) {
            // A cluster holding one hotel is treated as a click on that hotel rather than as a
            // cluster click.
            if (cluster.items.size == 1) {
                return ResultsMapModel.ViewAction.OnItemClick(
                    cluster.items.first()
                )
            }
            return ResultsMapModel.ViewAction.OnClusterClick(
                cluster,
                cluster.position
            )
        }

        return null
    }

    /**
     * Items other than hotels are matched by equality among the unclustered markers. Hotels are
     * matched by hotel id, searching the priced renderer first and then the unpriced one. The
     * result is null if neither renderer has a match.
     */
    fun findMarker(item: MapItem): Marker? {
        if (item !is MapItem.Hotel) {
            return unclusteredItemRenderer.renderedItems.entries.firstOrNull { it.key == item }?.value
        }
        return hotelsWithPriceClusterRenderer.findRenderedMarker { it.hotelData.hotel.id == item.hotelData.hotel.id }
            ?: hotelsWithoutPriceClusterRenderer.findRenderedMarker { it.hotelData.hotel.id == item.hotelData.hotel.id }
    }
}
