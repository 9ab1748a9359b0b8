/*
 * Turns the stream of favorite hotels into one entry per city and shows it on the view, and opens
 * a city screen when a city is clicked. The repository stream feeds a behavior relay, and the view
 * is fed from that relay rather than from the repository directly. The relay holds the latest
 * model and starts at Loading until the first content arrives.
 */
package com.calbelor.feature.favorites

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.feature.favorites.FavoritesView.ViewAction
import com.calbelor.feature.favorites.FavoritesView.ViewModel
import com.calbelor.feature.favorites.city.CityFavoritesFragment
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

internal class FavoritesPresenter(
    private val component: FavoritesFeatureComponent,
    private val appRouter: AppRouter,
    private val repository: FavoritesRepository,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<FavoritesView>() {

    /**
     * A field, so it outlives one attach: a view attached again gets the last held model at once.
     */
    private val modelRelay = BehaviorRelay.create<ViewModel>()

    override fun attachView(view: FavoritesView) {
        super.attachView(view)
        repository.observe()
            .map { dataItems ->
                // One item per city holding the number of its favorite hotels, sorted by city name
                dataItems.groupBy { it.hotelData.hotel.city.id }
                    .flatMap { (_, items) ->
                        val city = items.first().hotelData.hotel.city
                        // flatMap with a one-item list acts as a plain map; three hotels in city A
                        // and one in B give two items, A with 3 and B with 1.
                        listOf(FavoriteItemModel.CityItem(city, items.size))
                    }
                    .sortedBy { it.city.name }
            }
            .map { ViewModel.Content(it) }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = modelRelay::accept,
                onError = { Timber.w(it) }
            )
        // Loading is pushed only while nothing is held, so attaching again after content shows
        // that content instead of Loading.
        if (!modelRelay.hasValue()) {
            modelRelay.accept(ViewModel.Loading)
        }
        modelRelay
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = view::bindTo, onError = { Timber.w(it) })
        view.viewActionsObservable()
            .subscribeUntilDetach(onNext = ::handleViewAction, onError = { Timber.w(it) })
    }

    /**
     * The when is an expression and must be exhaustive, so each new ViewAction subtype needs a
     * branch here.
     */
    private fun handleViewAction(viewAction: ViewAction) = when (viewAction) {
        is ViewAction.CityClicked -> {
            // The component is bound to the clicked city and set on the fragment before the screen
            // opens.
            val cityComponent = component
                .cityComponentBuilder()
                .bindCity(viewAction.city)
                .build()
            val fragment = CityFavoritesFragment()
            fragment.initialComponent = cityComponent
            appRouter.openScreen(fragment)
        }
    }
}
