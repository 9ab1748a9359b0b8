/*
 * Contract that a presenter drives for the hotel screen. It binds a HotelScreenModel through
 * ItemView, shows dialogs, messages, sharing and a waiting state, and controls the main action
 * button through setup, update and show calls. User input comes back as the untyped stream from
 * observeViewActions.
 */
package com.calbelor.ui.screen.hotel.main

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface HotelScreenView : MvpView, ItemView<HotelScreenModel> {

    fun showInstantAppInstallPrompt()
    fun showDeleteFromFavoritesDialog(name: String)
    fun showShareChooser(models: SharingViewModel)
    fun copyHotelAddressToClipboardAndShowToast(address: String)
    fun showAllOffersLiveMessage()
    fun showUnableBookOfferMessage()
    fun showError(message: String)
    fun showWaiting(show: Boolean)
    fun showShareError()
    fun observeViewActions(): Observable<Any>
    fun setupMainActionButton(type: MainActionType)
    fun updateMainActionButton(type: MainActionType, offer: BestOfferModel)
    fun showMainActionButton(show: Boolean)
}
