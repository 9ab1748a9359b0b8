/*
 * Builds the favorite hotels list for one city and drives hotel navigation from it. On attach,
 * combineLatest joins the city's favorites with the currency, price mode and unit system
 * preferences into a ViewModel (Empty, or Content sorted by the companion comparator), preceded by
 * Initial; each emission is stored in viewModel and bound to the view. On tablets, the first
 * non-empty Content opens its first hotel, and a size-change stream moves the selection to a
 * neighbour when the selected hotel is no longer a favorite. View actions open a hotel, confirm
 * removal, restart a search for this city, or toggle the favorite state.
 */
package com.calbelor.feature.favorites.city

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.api.model.City
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewAction
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewModel
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.engine.updateWithSearch
import com.calbelor.sdk.model.createDefaultSearchFormData
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import java.util.Comparator
import timber.log.Timber

class CityFavoritesPresenter(
    private val buildInfo: BuildInfo,
    private val city: City,
    private val deviceInfo: DeviceInfo,
    private val favoritesRepository: FavoritesRepository,
    private val favoritesRouter: CityFavoritesRouter,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider
) : BasePresenter<CityFavoritesView>() {

    /**
     * Latest model bound to the view; the tablet size-change handler reads it to find the
     * neighbour of a removed hotel.
     */
    private var viewModel: ViewModel? = null
    /**
     * Reset to true on Empty, so if favorites become empty and later reappear, tablet
     * auto-selection runs again.
     */
    private var firstBind = true

    override fun attachView(view: CityFavoritesView) {
        super.attachView(view)

        val contentStream = Observable.combineLatest(
            favoritesRepository.observeCity(city.id),
            profilePreferences.currency.asObservable(),
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.unitSystem.asObservable(),
            { favorites, currency, totalPriceMode, unitSystem ->
                if (favorites.isEmpty()) {
                    // Content is built only for a non-empty list, which makes the favorites[0]
                    // read below valid.
                    ViewModel.Empty
                } else {
                    // searchParams comes from favorites[0] of the unsorted list, not from the
                    // first item shown after sorting.
                    ViewModel.Content(
                        items = favorites
                            .sortedWith(DEFAULT_FAVORITES_COMPARATOR)
                            .map { item ->
                                val favoriteHotel = searchRepository.searchStream.value
                                    ?.let { item.hotelData.updateWithSearch(it) } ?: item.hotelData
                                // The repository is asked on every rebuild, rather than assuming
                                // membership because the item came from the favorites list.
                                val isFavorite = favoritesRepository.isFavorite(item.hotelData.hotel.id)
                                // The restriction applies only to the CALBELOR app type outside
                                // the instant build.
                                val isAffiliatedSource = buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
                                // isFavoriteAvailable depends only on build info, so every item in
                                // one list gets the same value.
                                HotelListItemViewModel(
                                    hotel = favoriteHotel,
                                    isFavoriteAvailable = isAffiliatedSource,
                                    isFavorite = isFavorite,
                                    currency = currency,
                                    searchParams = item.searchParams,
                                    totalPricePerNight = totalPriceMode,
                                    unitSystem = unitSystem,
                                    fromFavorites = true
                                )
                            },
                        searchParams = favorites[0].searchParams
                    )
                }
            }
        )

        // combineLatest emits only after all four sources have emitted once, so Initial(city)
        // gives the view a state before then. Work runs on io and binding on ui.
        contentStream.startWith(ViewModel.Initial(city))
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = {
                    viewModel = it
                    view.bindTo(it)

                    if (firstBind && it is ViewModel.Content && it.items.isNotEmpty()) {
                        // Tablets select the first sorted item and open its details. Phones only
                        // clear firstBind.
                        if (deviceInfo.isTablet) {
                            val hotel = it.items[0]
                            this.view?.selectHotel(hotel)
                            favoritesRouter.openHotel(HotelScreenInitialData(hotel.hotel.hotel.id, HotelSource.Favorites))
                        }
                        firstBind = false
                    }

                    if (it == ViewModel.Empty) {
                        firstBind = true
                    }
                },
                onError = {
                    Timber.w(it)
                }
            )

        if (deviceInfo.isTablet) {
            // skip(1) drops the first emitted size, so only later changes are handled.
            favoritesRepository.observeSizeChanges()
                .skip(1)
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach(
                    onNext = {
                        val content = (viewModel as? ViewModel.Content) ?: return@subscribeUntilDetach
                        val selectedHotelId = this.view?.getSelectedHotelId() ?: return@subscribeUntilDetach
                        if (content.items.size <= 1 || favoritesRepository.isFavorite(selectedHotelId)) {
                            // Nothing moves if one item or fewer remains, or if the selected hotel
                            // is still a favorite.
                            return@subscribeUntilDetach
                        }

                        val itemIndex = content.items.indexOfFirst { it.hotel.hotel.id == selectedHotelId }
                        val nextHotel = if (itemIndex == content.items.size - 1) {
                            content.items[content.items.size - 2]
                        } else {
                            content.items[itemIndex + 1]
                        }

                        this.view?.selectHotel(nextHotel)
                        favoritesRouter.openHotel(HotelScreenInitialData(nextHotel.hotel.hotel.id, HotelSource.Favorites))
                    },
                    onError = {
                        Timber.w(it)
                    }
                )
        }

        view.viewActionsObservable()
            .subscribeUntilDetach(
                onNext = {
                    when (it) {
                        is HotelListItemViewAction.Clicked -> {
                            // The clicked item's page is passed as photoPosition to the hotel
                            // screen.
                            val data = HotelScreenInitialData(it.model.hotel.hotel.id, HotelSource.Favorites, photoPosition = it.page)
                            favoritesRouter.openHotel(data)
                        }
                        is HotelListItemViewAction.LikeClicked -> {
                            // Removal is not immediate; the dialog's confirmation returns as
                            // OnRemoveFromFavoritesConfirm.
                            this.view?.showDeleteFromFavoritesDialog(it.model)
                        }
                        is ViewAction.RestartSearchClicked -> {
                            // Default form data is used when the list had no search params. The
                            // destination is then forced to this city, and additionalData is
                            // replaced by one holding only the current currency.
                            val currentData = (it.searchParams ?: createDefaultSearchFormData(stringProvider))
                            val additionalData = AdditionalData(currency = profilePreferences.currency.get())
                            val data = currentData.copy(
                                destinationData = DestinationData.City(city),
                                additionalData = additionalData
                            )
                            favoritesRouter.externalNavigator.openSearchForm(data, false)
                        }
                        is ViewAction.OnRemoveFromFavoritesConfirm -> {
                            // The toggle runs on the io scheduler. The list is not edited here; it
                            // is rebuilt from the favorites stream.
                            favoritesRepository.switchFavoriteState(it.model.hotel)
                                .subscribeOn(rxSchedulers.io())
                                .subscribeUntilDetach(onError = Timber::e)
                        }
                    }
                },
                onError = { Timber.w(it) }
            )
    }

    companion object {
        // Highest rating first, then by name
        private val DEFAULT_FAVORITES_COMPARATOR: Comparator<FavoriteDataItem> = compareByDescending<FavoriteDataItem> {
            // When two hotels have equal ratings, they are ordered by name in ascending natural
            // order.
            it.hotelData.hotel.rating
        }.thenBy { it.hotelData.hotel.name }
    }
}
