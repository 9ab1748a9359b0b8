/*
 * Declares what the hotel screen's dependency graph hands out: shared screen objects (offers
 * repository, presenter, router, initial data, sharing delegate) and one builder per sub-screen
 * component. These sub-screens are the gallery, browser, offers, map, reviews, sharing sheet and
 * booking confirmation. Code holding this component can build those child components from it
 * without creating their dependencies itself.
 */
package com.calbelor.ui.screen.hotel.di

import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.map.HotelMapComponent
import com.calbelor.ui.screen.hotel.offers.OffersComponent
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent

interface HotelComponent {

    fun hotelOffersRepository(): HotelOffersRepository

    fun hotelPresenter(): HotelScreenPresenter

    fun hotelScreenRouter(): HotelScreenRouter

    fun initialData(): HotelScreenInitialData

    fun galleryComponentBuilder(): GalleryComponent.Builder

    fun browserComponentBuilder(): BrowserComponent.Builder

    fun offersComponentBuilder(): OffersComponent.Builder

    fun mapComponentBuilder(): HotelMapComponent.Builder

    fun reviewsComponentBuilder(): ReviewsComponent.Builder

    fun sharingDelegate(): SharingDelegate

    fun sharingBottomSheetComponentBuilder(): SharingBottomSheetComponent.Builder

    fun bookingConfirmComponentBuilder(): BookingConfirmComponent.Builder
}
