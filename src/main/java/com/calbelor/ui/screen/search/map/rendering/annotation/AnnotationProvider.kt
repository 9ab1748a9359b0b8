/*
 * Maps map items to marker annotations. Lists of clustered items go through
 * createClusterAnnotation, and single items go through one of two createItemAnnotation overloads:
 * one for results-map items and one for HotelMapView items. Most annotation types receive the
 * shared viewPool, so the annotations from one provider draw on one pool of cached views.
 * PoiAnnotation and DistanceTargetAnnotation get only their item.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation

import com.calbelor.ui.dialog.shouldRenderedAsGroup
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.DestinationHotel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.DestinationPoint
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.DistanceTarget
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Hotel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Poi
import com.calbelor.ui.screen.search.map.rendering.annotation.base.Annotation

class AnnotationProvider(
    val viewPool: ViewPool
) {

    /**
     * The kind is chosen from the first item only, so a mixed list follows the type of its head.
     * An empty list makes first() throw NoSuchElementException. A head without a price gets a
     * plain HotelWithoutPriceAnnotation that ignores the list.
     */
    fun createClusterAnnotation(items: List<ResultsMapModel.ViewModel.MapItem>): Annotation {
        return when (items.first()) {
            is HotelWithPrice -> {
                // For priced clusters, shouldRenderedAsGroup picks the group or the cluster
                // annotation, and both receive the full list.
                if (items.shouldRenderedAsGroup()) {
                    Annotations.HotelWithPriceGroupAnnotation(
                        viewPool = viewPool,
                        items = items
                    )
                } else {
                    Annotations.HotelWithPriceClusterAnnotations(
                        viewPool = viewPool,
                        items = items
                    )
                }
            }
            else -> Annotations.HotelWithoutPriceAnnotation(
                viewPool = viewPool
            )
        }
    }

    fun createItemAnnotation(item: ResultsMapModel.ViewModel.MapItem): Annotation {
        // This when has no else, so it must cover every MapItem subtype. A new subtype will not
        // compile until it gets a branch here.
        return when (item) {
            is Hotel -> if (item is HotelWithPrice) {
                // Hotels split again by whether they carry a price, and only the priced one is
                // given the item.
                Annotations.HotelWithPriceAnnotation(
                    viewPool = viewPool,
                    item = item
                )
            } else {
                Annotations.HotelWithoutPriceAnnotation(
                    viewPool = viewPool
                )
            }
            is DestinationHotel -> Annotations.DestinationHotelAnnotation(
                viewPool = viewPool
            )
            is Poi -> Annotations.PoiAnnotation(
                poi = item
            )
            is DistanceTarget -> Annotations.DistanceTargetAnnotation(
                target = item
            )
            is DestinationPoint -> Annotations.DestinationPointAnnotation(
                viewPool = viewPool,
                point = item
            )
        }
    }

    /**
     * Overload for HotelMapView items. isSelected becomes searchByPoint for a Poi and is not used
     * for CurrentHotel.
     */
    fun createItemAnnotation(
        item: HotelMapView.MapItem,
        isSelected: Boolean
    ): Annotation = when (item) {
        is HotelMapView.MapItem.Poi -> Annotations.HotelMapPoiAnnotation(
            viewPool = viewPool,
            item = item,
            searchByPoint = isSelected
        )
        is HotelMapView.MapItem.CurrentHotel -> Annotations.CurrentHotelAnnotation(
            viewPool = viewPool,
            item = item
        )
    }

}
