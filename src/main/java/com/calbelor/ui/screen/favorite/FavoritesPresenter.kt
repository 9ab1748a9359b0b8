/*
 * Turns the repository's stream of favorite hotels into per-city items, shows them on the view,
 * and opens a city's favorites screen when that city is clicked. In attachView, repository results
 * feed modelRelay, and the view renders modelRelay on the UI scheduler. The view's actions come
 * back through handleViewAction.
 */
package com.calbelor.ui.screen.favorite

import com.calbelor.api.model.City
import com.calbelor.core.db.FavoritesRepository
import com.calbelor.ui.screen.favorite.FavoritesView.ViewAction
import com.calbelor.ui.screen.favorite.FavoritesView.ViewModel
import com.calbelor.ui.screen.favorite.city.CityFavoritesFragment
import com.calbelor.ui.screen.favorite.item.FavoriteItemModel
import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.common.navigation.AppRouter
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

class FavoritesPresenter @Inject constructor(
    private val component: FavoritesFeatureComponent,
    private val appRouter: AppRouter,
    private val repository: FavoritesRepository,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<FavoritesView>() {

    /**
     * Keeps the latest ViewModel and replays it to each new subscriber, so a re-attached view gets
     * the current state at once.
     */
    private val modelRelay = BehaviorRelay.create<ViewModel>()

    override fun attachView(view: FavoritesView) {
        super.attachView(view)
        // Hotels are grouped by city id, so two hotels in one city and one in another give two
        // items with counts 2 and 1, ordered by city name.
        repository.observe()
            .map {
                // One item per city, holding the number of favorite hotels in it
                val activities = it.groupBy { it.hotelData.hotel.city.id }
                    .map { (_, items) ->
                        FavoriteItemModel.CityItem(
                            city = items[0].hotelData.hotel.city,
                            favoritesCount = items.size
                        )
                    }
                    .sortedBy { it.city.name }
                ViewModel.Content(activities)
            }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(modelRelay::accept) { Timber.w(it) }
        // Loading is pushed only when nothing has been emitted yet, so it never replaces content
        // the relay already holds.
        if (!modelRelay.hasValue()) {
            modelRelay.accept(ViewModel.Loading)
        }
        modelRelay
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo) { Timber.w(it) }
        view.viewActionsObservable()
            .subscribeUntilDetach(::handleViewAction) { Timber.w(it) }

    }

    private fun handleViewAction(viewAction: ViewAction) = when (viewAction) {
        is ViewAction.CityClicked -> openCityFavorites(viewAction.city)
    }

    private fun openCityFavorites(city: City) {
        appRouter.openScreen(
            screen = CityFavoritesFragment.create(
                componentCommon = component.cityComponentBuilder()
                    .bindCity(city)
                    .build()
            )
        )
    }
}
