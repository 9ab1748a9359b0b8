package com.calbelor.ui.screen.search.map.rendering.annotation

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.base.Annotation
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ViewBasedAnnotation
import com.ixdelia.maps.model.BitmapDescriptor

/**
 * Gives the cluster renderers their marker icons from the annotations. Icons drawn from views are
 * kept under their bitmap cache key, so equal markers share one bitmap.
 */
class IconGenerator(
    private val annotationProvider: AnnotationProvider
) : com.ixdelia.maps.clustering.rendering.IconGenerator<MapItem> {

    private val icons = HashMap<String, BitmapDescriptor>()

    override fun getClusterItemIcon(item: MapItem): BitmapDescriptor =
        icon(annotationProvider.createItemAnnotation(item))

    override fun getClusterIcon(items: List<MapItem>): BitmapDescriptor =
        icon(annotationProvider.createClusterAnnotation(items))

    private fun icon(annotation: Annotation): BitmapDescriptor =
        if (annotation is ViewBasedAnnotation) {
            icons.getOrPut(annotation.bitmapCacheKey()) { annotation.createBitmapDescriptor() }
        } else {
            annotation.createBitmapDescriptor()
        }
}
