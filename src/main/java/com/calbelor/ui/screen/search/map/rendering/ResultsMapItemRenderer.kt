/*
 * Holds the map and annotation provider used for items that are not clustered, along with a map
 * from each rendered item to its marker. Lookups in that map rely on MapItem equality.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.AnnotationProvider
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.Marker

class ResultsMapItemRenderer(
    val map: JetMap,
    val annotationProvider: AnnotationProvider
) {

    val renderedItems = hashMapOf<MapItem, Marker>()
}
