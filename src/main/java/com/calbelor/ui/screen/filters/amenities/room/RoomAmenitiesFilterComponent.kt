package com.calbelor.ui.screen.filters.amenities.room

/**
 * The room amenities row's component; DaggerRoomAmenitiesFilterComponent builds its presenter from the filters
 * screen's component.
 */
interface RoomAmenitiesFilterComponent {

    fun presenter(): RoomAmenitiesFilterPresenter
}
