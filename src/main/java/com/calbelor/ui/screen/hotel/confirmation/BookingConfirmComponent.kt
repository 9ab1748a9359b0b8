/*
 * Declares the confirmation screen's dependency graph: a builder takes a module that wraps the
 * initial data and builds a component that supplies the presenter and router.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.ui.screen.hotel.HotelScreenRouter

interface BookingConfirmComponent {

    fun presenter(): BookingConfirmPresenter
    fun router(): HotelScreenRouter

    interface Builder
 {
        fun bookingConfirmModule(module: BookingConfirmModule): Builder

        fun build(): BookingConfirmComponent
    }
    class BookingConfirmModule(
        @JvmField val bookingConfirmData: BookingConfirmInitialData
    )
}
