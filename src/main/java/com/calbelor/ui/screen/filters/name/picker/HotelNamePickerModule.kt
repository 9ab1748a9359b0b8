/*
 * Dagger module that injects HotelNamePickerInteractor wherever HotelNamePickerContract.Interactor
 * is requested.
 */
package com.calbelor.ui.screen.filters.name.picker

import dagger.Binds
import dagger.Module

@Module
interface HotelNamePickerModule {

    @Binds
    fun bindInteractor(interactor: HotelNamePickerInteractor): HotelNamePickerContract.Interactor
}
