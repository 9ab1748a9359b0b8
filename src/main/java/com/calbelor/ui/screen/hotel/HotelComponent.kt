/*
 * Dagger component for the hotel screen. It is built from HotelDependencies plus two instances
 * bound at build time, exposes the screen's router, presenter, offers repository and sharing
 * delegate, and hands out the offers component and builders for the nested gallery, reviews, map,
 * booking, sharing and browser components.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.map.HotelMapComponent
import com.calbelor.ui.screen.hotel.offers.OffersComponent
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [HotelDependencies::class], modules = [HotelScreenModule::class])
interface HotelComponent {

    fun hotelScreenRouter(): HotelScreenRouter
    fun hotelPresenter(): HotelScreenPresenter
    fun offersRepository(): HotelOffersRepository
    fun sharingDelegate(): SharingDelegate
    fun offersComponent(): OffersComponent

    /**
     * Each builder method hands a nested component its own builder, and the caller finishes
     * configuring it before building.
     */
    fun galleryComponentBuilder(): GalleryComponent.Builder
    fun reviewsComponentBuilder(): ReviewsComponent.Builder
    fun mapComponentBuilder(): HotelMapComponent.Builder
    fun bookingConfirmComponentBuilder(): BookingConfirmComponent.Builder
    fun sharingBottomSheetComponentBuilder(): SharingBottomSheetComponent.Builder
    fun browserComponentBuilder(): BrowserComponent.Builder

    @Component.Builder
    interface Builder {

        fun build(): HotelComponent

        /**
         * The generated builder checks this at build(): calling build() without setting
         * HotelDependencies throws, because it is a declared component dependency.
         */
        fun hotelDependencies(hotelDependencies: HotelDependencies): Builder
        @BindsInstance
        fun bindExternalRouter(externalRouter: HotelExternalRouter): Builder
        @BindsInstance
        fun bindInitialData(initialData: HotelScreenInitialData): Builder
    }
}
