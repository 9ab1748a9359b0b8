/*
 * Sets the contract between the favorites presenter and its view: the view renders either Loading
 * or Content, and it reports city clicks as a stream of actions.
 */
package com.calbelor.ui.screen.favorite

import com.calbelor.api.model.City
import com.calbelor.ui.screen.favorite.item.FavoriteItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface FavoritesView : MvpView {

    sealed class ViewModel {
        object Loading : ViewModel()
        data class Content(val items: List<FavoriteItemModel>) : ViewModel()
    }

    sealed class ViewAction {
        data class CityClicked(val city: City) : ViewAction()
    }

    fun bindTo(model: ViewModel)

    fun viewActionsObservable(): Observable<ViewAction>
}
