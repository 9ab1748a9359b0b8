/*
 * Defines the contract for one city's favorites screen: user actions leave as an Observable
 * stream, and screen states arrive through bindTo as one of three ViewModel variants.
 */
package com.calbelor.ui.screen.favorite.city

import com.calbelor.api.model.City
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.search.list.ResultsItemModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface CityFavoritesView : MvpView {
    val selectedHotelId: Int?
    fun showDeleteFromFavoritesDialog(model: ResultsItemModel.HotelListItemModel)
    fun selectHotel(model: ResultsItemModel.HotelListItemModel)
    /**
     * Emits Any, so subscribers must check each item's type, such as a ViewAction subclass, before
     * acting on it.
     */
    fun viewActionsObservable(): Observable<Any>
    fun bindTo(model: ViewModel)

    sealed class ViewAction {
        data class OnRemoveFromFavoritesConfirm(val model: ResultsItemModel.HotelListItemModel) : ViewAction()
        data class RestartSearchClicked(val searchParams: SearchParams) : ViewAction()
    }

    /**
     * Sealed, so a when over bindTo's argument can cover Empty, Initial and Content without an
     * else branch.
     */
    sealed class ViewModel {
        object Empty : ViewModel()
        data class Initial(val city: City) : ViewModel()
        data class Content(
            val items: List<ResultsItemModel.HotelListItemModel>,
            val searchParams: SearchParams,
            val searchResultsReusable: Boolean?
        ) : ViewModel()
    }
}
