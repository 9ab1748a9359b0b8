/*
 * Drives the search results list. On attach it subscribes to the interactor's item stream and to
 * the view's actions, then starts the interactor. On detach it resets the interactor before the
 * base class ends the presenter's own subscriptions. Each item emission is bound as Content
 * together with the swipe-hint flag, which is read anew for every emission and cleared once the
 * view reports that the hint was shown. Clicks open the hotel screen, and scrolls and interactions
 * are reported to analytics against the current search id. Like taps toggle favorites, but the
 * view is asked to confirm before a removal.
 */
package com.calbelor.ui.screen.search.list

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.favorites.FavoritesStateSwitchedEvent
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.model.SearchInfo
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.ListScrolled
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.OnRemoveFromFavoritesConfirm
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

/**
 * Binds the built result items to the list, opens hotels, tracks impressions and interactions,
 * and removes favorites after confirmation.
 */
class ResultsListPresenter(
    private val interactor: ResultsListInteractor,
    private val analyticsInteractor: SearchAnalyticsInteractor,
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val favoritesRepository: FavoritesRepository,
    private val externalNavigator: SearchFeatureExternalNavigator,
    private val appPreferences: AppPreferences,
    private val developerPreferences: DeveloperPreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRouter: SearchRouter,
    private val appAnalyticsData: AppAnalyticsData,
    private val favoritesAnalytics: FavoritesAnalytics
) : BasePresenter<ResultsListView>() {

    override fun attachView(view: ResultsListView) {
        super.attachView(view)
        // Items are moved to the UI scheduler before binding. Errors in this stream and in the
        // action stream are only logged.
        subscribeUntilDetach(
            observable = interactor.itemsRelay
                .observeOn(rxSchedulers.ui()),
            onNext = { items ->
                view.bindTo(ResultsListView.ViewModel.Content(items, showSwipeHintAnimation()))
            },
            onError = Timber::w
        )
        subscribeUntilDetach(
            observable = view.observeViewActions(),
            onNext = ::handleViewAction,
            onError = Timber::w
        )
        // Started after both subscriptions exist, so the presenter is already listening when the
        // interactor begins producing items.
        interactor.startObserving()
    }

    override fun detachView() {
        // The interactor keeps disposables of its own, and they are reset before the base detach
        // runs.
        interactor.resetCompositeDisposable()
        super.detachView()
    }

    /**
     * True if either the user preference or the developer override is set. With the preference
     * cleared but the override on, the hint still shows.
     */
    private fun showSwipeHintAnimation(): Boolean =
        appPreferences.showResultsSwipeHintAnimation.get() ||
            developerPreferences.forceShowResultsSwipeHintAnimation.get()

    /**
     * Throws IllegalStateException unless the latest search stream value is Search.Results.
     */
    private fun SearchRepository.searchInfo(): SearchInfo =
        (searchStream.value as? Search.Results)?.searchInfo
            ?: error("searchId can't be null")

    /**
     * The action is typed Any, and any type not matched below is silently ignored.
     */
    private fun handleViewAction(action: Any) {
        // The same LIST source tags both impressions and interactions.
        val impressionSource = HotelImpressionSource.LIST
        // The scroll and interaction branches call searchInfo(), so they need the search stream to
        // hold Results. Each impression is tracked with its own list position.
        when (action) {
            is ListScrolled ->
                action.impressions.forEach { (position, hotel) ->
                    analyticsInteractor.trackHotelImpression(
                        hotel,
                        searchRepository.searchInfo().searchId,
                        impressionSource,
                        position
                    )
                }
            is HotelListItemViewAction.Clicked ->
                searchRouter.openHotel(
                    HotelScreenInitialData(
                        hotelId = action.model.hotel.hotel.id,
                        source = HotelSource.Results.List,
                        position = action.model.positionInList,
                        photoPosition = action.page,
                        isFiltered = action.model.isFiltered
                    )
                )
            is HotelListItemViewAction.InteractionHappened ->
                analyticsInteractor.trackHotelInteraction(
                    action.model.hotel,
                    searchRepository.searchInfo().searchId,
                    impressionSource,
                    action.model.positionInList
                )
            is HotelListItemViewAction.LikeClicked ->
                if (action.model.isFavorite) {
                    // An existing favorite is not removed here. The dialog's confirmation comes
                    // back as OnRemoveFromFavoritesConfirm, and that action performs the switch.
                    view?.showDeleteFromFavoritesDialog(action.model)
                } else {
                    // Adding a hotel to favorites happens at once, without confirmation.
                    switchFavoriteState(action.model.hotel, action.model.positionInList, action.model.searchParams)
                }
            is OnRemoveFromFavoritesConfirm ->
                switchFavoriteState(action.model.hotel, action.model.positionInList, action.model.searchParams)
            is HotelListItemViewAction.SwipeAnimationHintShown -> {
                // Cleared so that later Content emissions carry false, unless the developer
                // override keeps the hint on.
                appPreferences.showResultsSwipeHintAnimation.set(false)
                view?.disableSwipeAnimation()
            }
        }
    }

    /**
     * The hotel is what gets toggled. The position and search params are used only to build the
     * analytics event.
     */
    private fun switchFavoriteState(
        hotel: com.calbelor.sdk.model.GodHotel,
        positionInList: Int,
        searchParams: com.calbelor.sdk.model.SearchParams?
    ) {
        // The switch runs on the IO scheduler. On success, the favorites count in app analytics
        // data is refreshed from the repository size after the switch, then an event carrying the
        // new state is sent. On failure, the error is only logged and the view is left unchanged.
        subscribeUntilDetach(
            single = favoritesRepository.switchFavoriteState(hotel)
                .subscribeOn(rxSchedulers.io()),
            onSuccess = { isFavorite ->
                appAnalyticsData.favorites.set(favoritesRepository.size())
                favoritesAnalytics.sendEvent(
                    FavoritesStateSwitchedEvent(
                        hotel = hotel,
                        positionInList = positionInList,
                        source = FavoritesActionSource.RESULTS,
                        searchParams = searchParams,
                        isFavorite = isFavorite
                    )
                )
            },
            onError = Timber::e
        )
    }
}
