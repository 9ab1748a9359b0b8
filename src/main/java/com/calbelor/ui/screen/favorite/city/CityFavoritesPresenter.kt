/*
 * Builds the favorite hotels list for one city and keeps it current. It combines the repository's
 * favorites for the city, the per-night price preference and whether a search for this city is
 * running into a view model, and binds that model to the view on the UI scheduler. On tablets it
 * opens the first hotel when content first appears. It also opens a neighbouring hotel when the
 * selected one stops being a favorite, using the last bound model kept in a field. View actions
 * either go to the router or, for likes, go through a confirmation dialog before the favorite
 * state is toggled and analytics are sent.
 */
package com.calbelor.ui.screen.favorite.city

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.analytics.favorites.FavoritesStateSwitchedEvent
import com.calbelor.api.model.City
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.db.FavoritesRepository
import com.calbelor.core.db.data.FavoriteDataItem
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.hotel.analytics.HotelScreenOpenInfo
import com.calbelor.ui.screen.hotel.analytics.HotelSource
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.utils.kotlin.sortedFavoritesByDefault
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CityFavoritesPresenter @Inject constructor(
    private val city: City,
    private val favoritesRouter: CityFavoritesRouter,
    private val profilePreferences: ProfilePreferences,
    private val favoritesRepository: FavoritesRepository,
    private val searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers,
    private val deviceInfo: DeviceInfo,
    private val appAnalyticsData: AppAnalyticsData,
    private val favoritesAnalytics: FavoritesAnalytics,
) : BasePresenter<CityFavoritesView>() {

    /**
     * Latest bound view model, so the tablet size-change handler can read the current items
     * without subscribing to the favorites again.
     */
    private var viewModel: CityFavoritesView.ViewModel? = null
    /**
     * True until the first non-empty Content has been handled. It is set back to true whenever
     * Empty is bound, so if a list is emptied and filled again, the first hotel is auto-opened
     * again on tablets.
     */
    private var firstBind = true

    override fun attachView(view: CityFavoritesView) {
        super.attachView(view)

        val favoritesFlowable = favoritesRepository.observeCity(city.id)
        val currencyFlowable = profilePreferences.totalPricePerNight.asObservable()
        // combineLatest emits only after every source has emitted once, so startWith(false) lets
        // the list appear before the search stream produces anything.
        val searchFlowable = searchRepository.searchStream
            .map(::checkIfCitySearch)
            .startWith(false)

        // Initial is emitted ahead of the combined stream, so the view gets the city before the
        // repository's first result arrives.
        Observables
            .combineLatest(
                favoritesFlowable,
                currencyFlowable,
                searchFlowable,
                ::toViewModel
            )
            .startWith(CityFavoritesView.ViewModel.Initial(city))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onSuccess = { viewModel ->
                    this@CityFavoritesPresenter.viewModel = viewModel
                    view.bindTo(viewModel)

                    handleFirstContentBind(viewModel)

                    if (viewModel is CityFavoritesView.ViewModel.Empty) {
                        firstBind = true
                    }
                },
                onError = Timber::w
            )

        if (deviceInfo.isTablet()) {
            // skip(1) drops the first size emission, so only sizes emitted after it call the
            // neighbour-selection handler.
            favoritesRepository.observeSizeChanges()
                .skip(1)
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach(onSuccess = { handleFavoriteSwitchEvent() }, onError = Timber::w)
        }

        // Actions arrive untyped and are dispatched by runtime type in handleViewAction.
        view.viewActionsObservable()
            .subscribeUntilDetach(onSuccess = ::handleViewAction, onError = Timber::w)
    }

    private fun handleFirstContentBind(viewModel: CityFavoritesView.ViewModel) {
        // On phones nothing is opened, but the flag below is still cleared, so the check runs once
        // per non-empty fill on every device.
        if (firstBind && viewModel is CityFavoritesView.ViewModel.Content && viewModel.items.isNotEmpty()) {
            if (deviceInfo.isTablet()) {
                val firstModel = viewModel.items[0]
                with(firstModel) {
                    view?.selectHotel(this)
                    favoritesRouter.openHotel(
                        HotelScreenInitialData(
                            hotel = hotel,
                            openInfo = HotelScreenOpenInfo(HotelSource.Favorites),
                            searchParams = searchParams,
                            searchInfo = searchInfo
                        )
                    )
                }
            }
            firstBind = false
        }
    }

    // When the selected hotel is no longer a favorite, select and open its neighbour instead.
    private fun handleFavoriteSwitchEvent() {
        val content = viewModel as? CityFavoritesView.ViewModel.Content ?: return
        val selectedHotelId = view?.getSelectedHotelId()
        if (content.items.size > 1 && selectedHotelId != null && !favoritesRepository.isFavorite(selectedHotelId)) {
            // With three items, removing the selected item at index 2 (the last) picks index 1,
            // and removing index 0 picks index 1. The size > 1 check keeps size - 2 a valid index.
            val nextItemIndex = content.items.indexOfFirst { it.hotel.hotel.id == selectedHotelId }
            val nextModel =
                if (nextItemIndex == content.items.size - 1) content.items[content.items.size - 2]
                else content.items[nextItemIndex + 1]
            with(nextModel) {
                view?.selectHotel(this)
                favoritesRouter.openHotel(
                    HotelScreenInitialData(
                        hotel = hotel,
                        openInfo = HotelScreenOpenInfo(HotelSource.Favorites),
                        searchParams = searchParams,
                        searchInfo = searchInfo
                    )
                )
            }
        }
    }

    private fun handleViewAction(action: Any) {
        // Actions of any other type match no branch and are ignored.
        when (action) {
            is HotelListItemViewAction.Clicked -> openHotelScreen(action)
            is HotelListItemViewAction.LikeClicked -> handleLikeClicked(action.model)
            is CityFavoritesView.ViewAction.RestartSearchClicked -> handleSearchRestart(action.searchParams)
            is CityFavoritesView.ViewAction.OnRemoveFromFavoritesConfirm -> switchFavoriteState(action.model)
        }
    }

    private fun handleLikeClicked(model: ResultsItemModel.HotelListItemModel) {
        // A like click only asks for confirmation. The actual toggle happens when
        // OnRemoveFromFavoritesConfirm comes back through handleViewAction.
        view?.showDeleteFromFavoritesDialog(model)
    }

    private fun switchFavoriteState(model: ResultsItemModel.HotelListItemModel) {
        // On success, the favorites counter in the app analytics data is set to the repository
        // size after the switch, and the event records whether the hotel was added or removed.
        favoritesRepository.switchFavoriteState(model.hotel, model.searchParams, model.searchInfo)
            .subscribeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onSuccess = { added ->
                    appAnalyticsData.favorites.set(favoritesRepository.size())
                    favoritesAnalytics.sendEvent(model.toSwitchFavoriteEvent(added))
                },
                onError = Timber::e
            )
    }

    private fun ResultsItemModel.HotelListItemModel.toSwitchFavoriteEvent(added: Boolean) =
        FavoritesStateSwitchedEvent(
            hotel = hotel,
            searchInfo = searchInfo,
            hotelSearchParams = searchParams,
            index = positionInList,
            source = FavoritesActionSource.FAVORITES,
            added = added
        )

    private fun handleSearchRestart(searchParams: SearchParams) {
        // The stored params are reused, with the destination replaced by this city and the
        // additional data rebuilt from the current currency and gates preferences.
        favoritesRouter.showSearchForm(
            searchParams.copy(
                destinationData = DestinationData.City(city),
                additionalData = AdditionalData(
                    currency = profilePreferences.currency.get(),
                    enableEnGates = profilePreferences.enGatesAllowed.get()
                )
            )
        )
    }

    private fun checkIfCitySearch(search: Search): Boolean {
        // Only Initial, Progress and non-final Results count as a running search. Final results
        // and any other state become null before the city id comparison.
        val s = search.takeIf { it is Search.Initial || it is Search.Progress || (it is Search.Results && !it.isFinal) }
        return s?.initialData?.searchParams?.destinationData?.cityId == city.id
    }

    private fun openHotelScreen(action: HotelListItemViewAction.Clicked) {
        with(action.model) {
            favoritesRouter.openHotel(
                HotelScreenInitialData(
                    hotel = hotel,
                    openInfo = HotelScreenOpenInfo(HotelSource.Favorites, 0, action.page),
                    searchParams = searchParams,
                    searchInfo = searchInfo
                )
            )
        }
    }

    private fun toViewModel(
        hotels: List<FavoriteDataItem>,
        totalPricePerNight: Boolean,
        searchProgress: Boolean
    ): CityFavoritesView.ViewModel {
        // An empty list maps to Empty, which also resets firstBind in the subscriber.
        return if (hotels.isEmpty()) CityFavoritesView.ViewModel.Empty
        else {
            // The items are sorted, but searchParams and the reuse flag come from the first
            // element of the unsorted list. The reuse flag is null when that element has no
            // searchInfo.
            val items = hotels.sortedFavoritesByDefault()
                .map { it.toHotelListItemModel(totalPricePerNight, searchProgress) }
            val searchParams = hotels[0].searchParams
            val resultsReusable = hotels.getOrNull(0)?.searchInfo?.let(::checkResultsReusable)
            CityFavoritesView.ViewModel.Content(
                items,
                searchParams,
                resultsReusable
            )
        }
    }

    private fun FavoriteDataItem.toHotelListItemModel(
        totalPricePerNight: Boolean,
        searchProgress: Boolean
    ): ResultsItemModel.HotelListItemModel {
        return ResultsItemModel.HotelListItemModel(
            hotel = if (searchProgress) {
                // While a search for this city is running, availability is shown as UNKNOWN
                // instead of the stored value.
                hotelData.copy(roomsAvailability = RoomsAvailability.UNKNOWN)
            } else hotelData,
            liked = favoritesRepository.isFavorite(hotelData.hotel.id),
            searchInfo = searchInfo,
            searchParams = searchParams,
            totalPricePerNight = totalPricePerNight,
            showGuestRating = true
        )
    }

    // Results can be reused until the shortest gate TTL (at most REUSE_TIMEOUT) has passed since the search.
    private fun checkResultsReusable(searchInfo: SearchInfo): Boolean {
        // The gate TTL values are converted with toInt and compared directly with the elapsed time
        // in milliseconds. With REUSE_TIMEOUT at 900000, a minimum gate value of 300000 gives a
        // limit of 300000, while a minimum of 1200000 is capped at 900000. checkNotNull cannot
        // fail in this branch because the map is non-empty.
        val reuseTimeout = if (searchInfo.resultsTtlByGate.isEmpty()) {
            REUSE_TIMEOUT.toInt()
        } else {
            REUSE_TIMEOUT.toInt().coerceAtMost(checkNotNull(searchInfo.resultsTtlByGate.entries.map { it.value.toInt() }.minOrNull()))
        }
        return System.currentTimeMillis() - searchInfo.searchTimestamp < reuseTimeout
    }

    companion object {
        /**
         * 15 minutes, which is 900000 milliseconds.
         */
        private val REUSE_TIMEOUT = TimeUnit.MINUTES.toMillis(15)
    }
}
