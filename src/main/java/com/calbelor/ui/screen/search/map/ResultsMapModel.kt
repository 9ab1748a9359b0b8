/*
 * Defines the messages and states exchanged by a results map screen: ViewAction values carry map
 * events such as camera changes and taps on clusters, items, point-of-interest zones and location
 * buttons. ViewModel values describe what to draw, either a full hotel map or a single
 * point-of-interest zone. Map items carry a position so they can be grouped into clusters, and the
 * selection state refers back to them.
 */
package com.calbelor.ui.screen.search.map

import com.calbelor.api.model.PoiZone
import com.ixdelia.maps.Projection
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng
import com.calbelor.sdk.model.GodHotel

object ResultsMapModel {
    sealed class ViewAction {
        /**
         * Carries both the projection and the zoom level of the new camera state.
         */
        data class OnCameraChange(val projection: Projection, val zoomLevel: Float) : ViewAction()
        object OnCameraMove : ViewAction()
        object OnMapClick : ViewAction()
        data class OnClusterClick(
            val cluster: Cluster<ViewModel.MapItem>,
            val position: LatLng
        ) : ViewAction()

        data class OnItemClick(val item: ViewModel.MapItem) : ViewAction()
        data class OnPoiZoneClick(val resultsMapComponent: ResultsMapComponent) : ViewAction()
        object OnMyLocationClick : ViewAction()
        object OnRestartUserLocationSearchClick : ViewAction()
    }

    sealed class ViewModel {
        /**
         * Hotels are clustered in two separate lists, priced and unpriced, while other items are
         * kept apart from clustering in their own list.
         */
        data class FullModel(
            val hotelsWithPrice: List<Cluster<MapItem.Hotel>>,
            val hotelsWithoutPrice: List<Cluster<MapItem.Hotel>>,
            val unclusteredItems: List<MapItem>,
            val generalView: GeneralView,
            val selectedItem: SelectedItem,
            val priceFilterAvailable: Boolean
        ) : ViewModel()

        data class PoiZoneModel(val poiZone: PoiZone) : ViewModel()

        /**
         * Holds a set of hotels together with a centre position and a radius.
         */
        data class GeneralView(
            val items: List<MapItem.Hotel>,
            val position: LatLng,
            val radius: Double
        )

        /**
         * A selection is either nothing, every item of one cluster, or a single item.
         */
        sealed class SelectedItem {
            object None : SelectedItem()
            data class Cluster(val data: List<MapItem>) : SelectedItem()
            data class Item(val data: MapItem) : SelectedItem()
        }

        /**
         * Each subtype supplies the position required by QuadTreePoint, so every map item can be
         * placed into quadtree clustering.
         */
        sealed class MapItem : QuadTreePoint {
            sealed class Hotel(
                override val position: LatLng,
                open val hotelData: GodHotel
            ) : MapItem() {

                /**
                 * The position and hotel data are redeclared as constructor overrides so that the
                 * generated equals, hashCode and copy include them; the price may be null.
                 */
                data class HotelWithPrice(
                    override val position: LatLng,
                    override val hotelData: GodHotel,
                    val price: String?,
                    val currencySign: String,
                    val isFavorite: Boolean
                ) : Hotel(position, hotelData)

                data class HotelWithoutPrice(
                    override val position: LatLng,
                    override val hotelData: GodHotel
                ) : Hotel(position, hotelData)
            }

            data class DestinationHotel(
                override val position: LatLng,
                val hotelData: GodHotel
            ) : MapItem()

            data class Poi(
                override val position: LatLng,
                val name: String,
                val category: String
            ) : MapItem()

            data class DistanceTarget(
                override val position: LatLng,
                val title: String,
                val filtersTarget: com.calbelor.core.filters.DistanceTarget
            ) : MapItem()

            data class DestinationPoint(
                override val position: LatLng,
                val name: String
            ) : MapItem()
        }
    }
}
