/*
 * Contract between the city favorites screen and its presenter: the presenter pushes screen states
 * through bindTo, and the view emits user actions on viewActionsObservable. That stream is typed
 * as Any, so receivers must check the class of each item themselves.
 */
package com.calbelor.feature.favorites.city

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.City
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import io.reactivex.Observable

interface CityFavoritesView : MvpView {
    fun getSelectedHotelId(): Int?
    fun bindTo(viewModel: ViewModel)
    fun selectHotel(item: HotelListItemViewModel)
    fun showDeleteFromFavoritesDialog(item: HotelListItemViewModel)
    fun viewActionsObservable(): Observable<Any>

    sealed class ViewAction {
        data class RestartSearchClicked(
                val searchParams: SearchParams?
        )

        data class OnRemoveFromFavoritesConfirm(
                val model: HotelListItemViewModel
        ) : ViewAction()
    }

    sealed class ViewModel {
        data class Initial(
                val city: City
        ) : ViewModel()

        /**
         * searchParams is nullable here and in RestartSearchClicked, so consumers must handle a
         * Content state that has no search params.
         */
        data class Content(
                val items: List<HotelListItemViewModel>,
                val searchParams: SearchParams?
        ) : ViewModel()

        object Empty : ViewModel()
    }
}
