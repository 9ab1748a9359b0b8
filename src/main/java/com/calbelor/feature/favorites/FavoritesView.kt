/*
 * Contract between the presenter and the screen: the screen renders models passed to bindTo and
 * reports user input through the action stream.
 */
package com.calbelor.feature.favorites

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.City
import com.calbelor.feature.favorites.item.FavoriteItemModel
import io.reactivex.Observable

internal interface FavoritesView : MvpView {

    fun bindTo(model: ViewModel)

    fun viewActionsObservable(): Observable<ViewAction>

    sealed class ViewAction {

        data class CityClicked(val city: City) : ViewAction()
    }

    /**
     * Either Loading, used until the first content arrives, or Content holding the per-city items.
     */
    sealed class ViewModel {

        object Loading : ViewModel()

        data class Content(val items: List<FavoriteItemModel>) : ViewModel()
    }
}
