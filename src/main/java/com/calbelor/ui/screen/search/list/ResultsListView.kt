/*
 * Defines the contract between the results list screen and its presenter. The presenter pushes a
 * ViewModel through bindTo plus one-off commands such as selection, scroll resets and dialogs. The
 * view reports user input as ViewAction values on observeViewActions.
 */
package com.calbelor.ui.screen.search.list

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import io.reactivex.Observable

interface ResultsListView : MvpView {

    sealed class ViewAction {
        /**
         * Each pair holds an adapter position and the hotel shown there.
         */
        data class ListScrolled(val impressions: List<Pair<Int, GodHotel>>) : ViewAction()
        data class OnRemoveFromFavoritesConfirm(val model: HotelListItemViewModel) : ViewAction()
    }

    fun observeViewActions(): Observable<Any>

    sealed class ViewModel {
        data class Content(
            val items: List<Any>,
            val showSwipeHintAnimation: Boolean
        ) : ViewModel()
    }

    fun bindTo(model: ViewModel)

    fun disableSwipeAnimation()

    fun handleSortChanged()

    fun handleFiltersChanged()

    fun selectHotel(hotelId: Int)

    fun handleSelectionReset()

    fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel)
}
