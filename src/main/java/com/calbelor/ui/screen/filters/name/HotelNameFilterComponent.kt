package com.calbelor.ui.screen.filters.name

/**
 * The hotel name row's component; DaggerHotelNameFilterComponent builds its presenter from the filters
 * screen's component.
 */
interface HotelNameFilterComponent {

    fun presenter(): HotelNameFilterPresenter
}
