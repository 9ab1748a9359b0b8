/*
 * Sets the contract between the hotel map screen and its presenter. User input leaves as Action
 * values on eventStream, while state arrives as a whole HotelMapViewModel through bindTo. One-off
 * calls cover user location, the permission dialog and POI zones. MapItem models the two kinds of
 * marker, each with a key, title and position.
 */
package com.calbelor.ui.screen.hotel.map

import android.location.Location
import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PoiZone
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable

interface HotelMapView : MvpView {
    sealed class Action {
        object OnUnselectItem : Action()
        object OnMyLocationClick : Action()
        object OnPoiZoneClick : Action()
        data class OnItemClick(val item: MapItem) : Action()
        data class OnNavigationClick(val hotelLocation: Coordinates) : Action()
    }

    /**
     * The selection is either nothing or one map item, so "no selection" needs no null.
     */
    sealed class SelectedItem {
        object None : SelectedItem()
        data class Item(val mapItem: MapItem) : SelectedItem()
    }

    sealed class MapItem {
        abstract val key: String
        abstract val title: String
        abstract val position: Coordinates

        /**
         * The default zIndex of 3 puts the hotel above POIs, whose default is 0.
         */
        data class CurrentHotel(
            override val title: String,
            override val position: Coordinates,
            val zIndex: Float = 3F,
            val hotel: Hotel
        ) : MapItem() {
            /**
             * The key is the hotel id as text.
             */
            override val key = hotel.id.toString()
        }

        data class Poi(
            override val title: String,
            override val position: Coordinates,
            val zIndex: Float = 0F,
            val categoryId: String,
            val categoryName: String,
            val distanceToHotel: String,
            val cityId: Int = 0
        ) : MapItem() {
            /**
             * The key joins categoryId with the position's string form and uses no separator. Two
             * POIs of the same category at the same position therefore share a key.
             */
            override val key = categoryId + position
        }
    }

    val eventStream: Observable<Action>

    fun bindTo(model: HotelMapViewModel)

    fun showUserLocation(location: Location)

    fun showUserLocationUnavailable()

    fun showLocationPermissionDialog(buildInfo: BuildInfo)

    fun showPoiZone(poiZone: PoiZone)
}
