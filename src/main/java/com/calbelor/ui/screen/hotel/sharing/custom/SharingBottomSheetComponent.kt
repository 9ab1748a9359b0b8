/*
 * A builder takes the sharing intents wrapped in SharingIntentsModule, and build() yields a
 * component whose presenter() supplies the sheet's presenter.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import com.calbelor.ui.screen.hotel.sharing.SharingIntents

interface SharingBottomSheetComponent {

    fun presenter(): SharingBottomSheetPresenter

    interface Builder
 {
        fun sharingIntentsModule(module: SharingIntentsModule): Builder

        fun build(): SharingBottomSheetComponent
    }
    class SharingIntentsModule(
        @JvmField val sharingIntents: SharingIntents,
    )
}
