/*
 * Shows the hotels of one map group as a list and turns the user's taps, scrolls and likes into
 * navigation, analytics and favorite changes. When a view attaches, the presenter subscribes to
 * two streams until it detaches. One stream rebuilds the list model from the filtered hotels each
 * time the hotels or the favorites count change. The other stream sends each view action to a
 * single handler. Search analytics read the search id of the current search results, so they need
 * results to be loaded.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.analytics.Constants.HotelImpressionSource
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.favorites.FavoritesStateSwitchedEvent
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.api.model.SearchInfo
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.rxkotlin.Observables

import timber.log.Timber

class HotelGroupPresenter(
    private val analyticsInteractor: SearchAnalyticsInteractor,
    private val buildInfo: BuildInfo,
    private val favoritesRepository: FavoritesRepository,
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val searchParams: SearchParams,
    private val initialData: HotelGroupComponent.InitialData,
    private val profilePreferences: ProfilePreferences,
    private val router: SearchRouter,
    private val rxSchedulers: RxSchedulers,
    private val appAnalyticsData: AppAnalyticsData,
    private val favoritesAnalytics: FavoritesAnalytics
) : BasePresenter<HotelGroupContract.View>() {

    override fun attachView(view: HotelGroupContract.View) {
        super.attachView(view)
        // combineLatest emits only after both streams have emitted once. After that, any change in
        // the favorites count rebuilds the list with the latest hotels, which refreshes the heart
        // icons without a new hotel list. The subscription is made on io and the models are
        // delivered on the ui scheduler.
        subscribeUntilDetach(
            observable = Observables.combineLatest(
                filtersRepository.filteredAndSortedHotelsStream,
                favoritesRepository.observeSizeChanges()
            ) { hotels, _ -> hotels }
                .map(::prepareViewModel)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::w
        )

        // Actions are handled one at a time, in the order the view emits them, until detach.
        subscribeUntilDetach(
            observable = view.observeViewActions(),
            onNext = ::handleViewAction,
            onError = Timber::w
        )
    }

    /**
     * Calls error(), which throws IllegalStateException, when the current search value is not
     * Search.Results or has no searchInfo. Both analytics branches below call it.
     */
    private fun SearchRepository.searchInfo(): SearchInfo =
        (searchStream.value as? Search.Results)?.searchInfo
            ?: error("searchId can't be null")

    /**
     * Keeps only the stream's hotels whose id is in initialData.items, in the stream's order. For
     * example, group ids {1, 3} and stream [3, 2, 1] give [3, 1]. A group hotel that the current
     * filters remove disappears from the list. isExternalCityHotel is false whenever the search
     * destination is not a city.
     */
    private fun prepareViewModel(items: List<GodHotel>): HotelGroupModel.ViewModel =
        HotelGroupModel.ViewModel(
                items = items.asSequence()
                    .filter { item -> initialData.items.any { it.hotel.id == item.hotel.id } }
                    .map { item ->
                        HotelListItemViewModel(
                            item,
                            isFavoriteAvailable = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant,
                            unitSystem = profilePreferences.unitSystem.get(),
                            isFavorite = favoritesRepository.isFavorite(item.hotel.id),
                            currency = profilePreferences.currency.get(),
                            searchParams = searchParams,
                            totalPricePerNight = profilePreferences.totalPricePerNight.get(),
                            // Without an active distance sort or filter, distance to the city center is shown
                            // only for hotels outside the searched city; never for the searched hotel itself
                            distanceTarget = (filtersRepository.getActiveSortOrFilterDistanceTarget()
                                ?: DistanceTarget.SingleLocation.CityCenter(item.hotel.city.centerCoordinates)
                                    .takeIf {
                                        // For example, a search for city 10 with no active
                                        // distance sort or filter gives a hotel in city 12 the
                                        // center of city 12 as its target. A hotel in city 10 gets
                                        // null. The outer hotelId check then drops any target, the
                                        // active one included, for the hotel that was searched.
                                        val destinationData = searchParams.destinationData
                                        destinationData is DestinationData.City &&
                                            destinationData.cityId != item.hotel.city.id
                                    })
                                ?.takeIf { searchParams.destinationData.hotelId != item.hotel.id },
                            showReviewsCountBadge = filtersRepository.isActiveSortOrFilterReviewsCount(),
                            isExternalCityHotel = (searchParams.destinationData as? DestinationData.City)
                                ?.let { it.cityId != item.hotel.city.id } ?: false
                        )
                    }
                    .toList()
            )

    private fun handleViewAction(action: HotelGroupModel.ViewAction) {
        // Every impression and interaction sent from this group is reported with the map source.
        val impressionSource = HotelImpressionSource.MAP
        when (action) {
            is HotelGroupModel.ViewAction.OnItemClicked -> {
                // The hotel screen gets the item's list position and the photo page shown when it
                // was tapped. This lets it open on the same photo.
                router.openHotel(
                    HotelScreenInitialData(
                        hotelId = action.item.hotel.hotel.id,
                        source = HotelSource.Results.Map,
                        position = action.item.positionInList,
                        photoPosition = action.page
                    )
                )
            }
            is HotelGroupModel.ViewAction.OnCloseButtonClicked ->
                router.closeHotel()
            is HotelGroupModel.ViewAction.OnListScrolled ->
                action.impressions.forEach { (position, item) ->
                    analyticsInteractor.trackHotelImpression(
                        hotel = item,
                        searchId = searchRepository.searchInfo().searchId,
                        source = impressionSource,
                        position = position
                    )
                }
            is HotelGroupModel.ViewAction.OnInteractionHappened -> {
                // Unlike impressions, which use list positions, the interaction reports
                // action.page as its position.
                analyticsInteractor.trackHotelInteraction(
                    hotel = action.item.hotel,
                    searchId = searchRepository.searchInfo().searchId,
                    source = impressionSource,
                    position = action.page
                )
            }
            is HotelGroupModel.ViewAction.OnLikeClicked -> {
                // Liking a favorite opens the removal dialog, and the switch waits for
                // OnRemoveFromFavoritesConfirm. Liking any other hotel switches state directly.
                if (favoritesRepository.isFavorite(action.item.hotel.hotel.id)) {
                    // The view is nullable, so no dialog appears if the view has already detached.
                    view?.showDeleteFromFavoritesDialog(action.item)
                } else {
                    // Reusing the confirm branch means that adding a favorite goes through the
                    // same switch and analytics code as a confirmed removal.
                    handleViewAction(HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm(action.item))
                }
            }
            is HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm -> {
                // The switch runs on io. The list does not need refreshing here, because a change
                // in the favorites count re-emits the combined stream in attachView. onSuccess
                // stores the new favorites count and sends the new state. A failure is only
                // logged, so the shown state stays as it was.
                subscribeUntilDetach(
                    single = favoritesRepository.switchFavoriteState(action.item.hotel)
                        .subscribeOn(rxSchedulers.io()),
                    onSuccess = { isFavorite ->
                        appAnalyticsData.favorites.set(favoritesRepository.size())
                        favoritesAnalytics.sendEvent(
                            FavoritesStateSwitchedEvent(
                                hotel = action.item.hotel,
                                positionInList = action.item.positionInList,
                                source = FavoritesActionSource.RESULTS,
                                searchParams = action.item.searchParams,
                                isFavorite = isFavorite
                            )
                        )
                    },
                    onError = Timber::e
                )
            }
        }
    }
}
