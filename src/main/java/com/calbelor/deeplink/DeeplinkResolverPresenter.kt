/*
 * Turns incoming deeplink URIs into navigation inside the hotels tab. The view's URI stream feeds
 * the interactor, and the presenter watches the interactor's view-model relay on the UI thread.
 * LaunchSearchFormData and Error are each handled and then replaced with Idle. Loading and Idle
 * switch the location-determining indicator on and off. Launch data is merged with the saved
 * search params, and the result decides whether to reuse the current results, start a new search,
 * or open a search form.
 */
package com.calbelor.deeplink

import cyvatix.common.date.DateUtils
import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.common.search.startCitySearch
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.dependencies.searchFormFeatureDependencies
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class DeeplinkResolverPresenter(
    private val deeplinkResolverInteractor: DeeplinkResolverInteractor,
    private val deeplinkResolverRouter: DeeplinkResolverRouter,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<DeeplinkResolverView>() {

    override fun attachView(view: DeeplinkResolverView) {
        super.attachView(view)
        // The view's URIs go straight to the interactor. The subscription ends when the view
        // detaches, and stream errors are only logged.
        view.dataStream
            .subscribeUntilDetach(onNext = deeplinkResolverInteractor::onNewData, onError = Timber::e)

        // State is observed on the UI scheduler because every branch touches the view or the
        // router.
        deeplinkResolverInteractor
            .deeplinkResolverViewModel
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { viewModel ->
                    when (viewModel) {
                        is DeeplinkResolverInteractor.DeeplinkResolverViewModel.LaunchSearchFormData -> {
                            openLaunchSearchFormData(viewModel)
                            // Pushing Idle back through the same relay produces another emission,
                            // whose Idle branch hides the location indicator.
                            deeplinkResolverInteractor
                                .deeplinkResolverViewModel
                                .accept(DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle)
                        }
                        is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Loading -> {
                            view.showLocationDetermining(true)
                        }
                        is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Error -> {
                            this.view?.showDeeplinkResolveError()
                            // After a resolve error the user is sent to the hotels tab root
                            // instead of staying where the deeplink arrived.
                            deeplinkResolverRouter.appRouter.launch(HotelsTab)
                            deeplinkResolverInteractor
                                .deeplinkResolverViewModel
                                .accept(DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle)
                        }
                        is DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle -> {
                            view.showLocationDetermining(false)
                        }
                    }
                },
                onError = { error ->
                    this.view?.showDeeplinkResolveError()
                    deeplinkResolverRouter.appRouter.launch(HotelsTab)
                    deeplinkResolverInteractor
                        .deeplinkResolverViewModel
                        .accept(DeeplinkResolverInteractor.DeeplinkResolverViewModel.Idle)
                    Timber.e(error)
                }
            )
    }

    /**
     * Destination always comes from the deeplink. Calendar and guests fall back to the saved
     * params when the deeplink omits them, and to tonight for two adults when none are saved.
     */
    private fun openLaunchSearchFormData(
        launchSearchParams: DeeplinkResolverInteractor.DeeplinkResolverViewModel.LaunchSearchFormData
    ) {
        // Using the router as receiver is what lets searchPreferences, profilePreferences,
        // appRouter, searchRepository, buildInfo and destinationHistoryStorage resolve below.
        with<DeeplinkResolverRouter, Unit>(deeplinkResolverRouter) {
            val savedParams = searchPreferences.searchParams.get()
            // Example: a deeplink with only a destination and no saved params yields today to
            // tomorrow and GuestsData(2, empty list). Currency always comes from the profile, and
            // the timestamp is the current time.
            val searchParams = SearchParams(
                launchSearchParams.destinationData,
                launchSearchParams.calendarData ?: savedParams?.calendarData
                    ?: CalendarData(DateUtils.today(), DateUtils.tomorrow()),
                launchSearchParams.guestsData ?: savedParams?.guestsData ?: GuestsData(2, listOf()),
                AdditionalData(profilePreferences.currency.get(), launchSearchParams.hotelSelection),
                System.currentTimeMillis()
            )
            // Overlays, the search form and both bottom sheets are closed before any branch
            // navigates.
            appRouter.closeAllOverlays()
            appRouter.closeSearchForm(false)
            appRouter.closeModalBottomSheet()
            appRouter.closePersistentBottomSheet()

            val search = searchRepository.searchStream.value
            // Only a Search.Results state can match. Any other search state leaves results null,
            // so fitsCurrentSearch is false.
            val results = search as? Search.Results
            val destinationData = searchParams.destinationData
            // Current results fit when the search params match, or when the deeplinked hotel
            // is already present with offers in the final results
            val fitsCurrentSearch = results != null && (
                results.initialData.searchParams.let {
                    // Only destination, dates, guests and currency are compared. Hotel selection
                    // and the timestamp are ignored.
                    it.destinationData == destinationData &&
                        it.calendarData == searchParams.calendarData &&
                        it.guestsData == searchParams.guestsData &&
                        it.additionalData.currency == searchParams.additionalData.currency
                } || destinationData is DestinationData.Hotel && results.isFinal &&
                    !results.hotels.find { it.hotel.id == destinationData.hotel.id }?.offers.isNullOrEmpty()
                )

            // Instant builds never reuse current results and always take the else branch.
            if (!buildInfo.isInstant && search != null && fitsCurrentSearch) {
                Timber.tag("DeeplinkResolving").i("Deeplink data fits current search")
                if (destinationData is DestinationData.Hotel) {
                    val currentFragment = appRouter.currentOverlay() ?: appRouter.currentScreen()
                    // The hotel is looked up again and must have offers. If the match came from
                    // equal params instead, this can be null and the deeplink is skipped.
                    val hotel = results?.hotels
                        ?.find { it.hotel.id == destinationData.hotel.id }
                        ?.takeIf { it.offers.isNotEmpty() }
                    when {
                        // This check comes first, so when it holds nothing is navigated, even if
                        // the hotel is in the results.
                        openedHotelFragmentFitsSearchData(currentFragment, searchParams) ->
                            Timber.tag("DeeplinkResolving").i("Do nothing, cause we are already in hotel screen")
                        hotel != null -> {
                            Timber.tag("DeeplinkResolving").i("Going to open hotel screen from results")
                            // A SearchFragment already on top is reused. Otherwise
                            // openSearchResultsAsRoot supplies one, and the hotel screen gets that
                            // fragment's router.
                            val searchFragment = currentFragment as? SearchFragment ?: openSearchResultsAsRoot()
                            val hotelFragment = HotelFragment.create(
                                HotelScreenInitialData(hotel.hotel.id, HotelSource.Results.List),
                                searchFragment.component.router()
                            )
                            appRouter.openScreen(hotelFragment, HotelsTab)
                        }
                        else -> Timber.tag("DeeplinkResolving").i("Something wrong. Skip deeplink")
                    }
                } else if ((appRouter.currentOverlay() ?: appRouter.currentScreen()) is SearchFragment) {
                    Timber.tag("DeeplinkResolving").i("Do nothing, cause we are already in results or in progress")
                } else {
                    Timber.tag("DeeplinkResolving").i("Going to open search results")
                    openSearchResultsAsRoot()
                }
            } else {
                // Unlike the reuse branch, only the current screen is checked here, not an
                // overlay.
                val currentScreen = appRouter.currentScreen()
                when {
                    openedHotelFragmentFitsSearchData(currentScreen, searchParams) ->
                        Timber.tag("DeeplinkResolving").i("Deeplink data fits current hotel search. So, do nothing")
                    launchSearchParams.startSearch -> {
                        // Params are saved before startCitySearch runs. The history write is
                        // fire-and-forget, held until destroy, and its errors are only logged.
                        searchPreferences.searchParams.set(searchParams)
                        destinationHistoryStorage.addItem(searchParams.destinationData)
                            .subscribeBy(onError = Timber::e, onComplete = {})
                            .keepUntilDestroy()
                        Timber.tag("DeeplinkResolving").i("Start search and launch progress")
                        searchRepository.startCitySearch()
                        appRouter.launch(HotelsTab, SearchFragment.create(searchFeatureDependencies()))
                    }
                    // Outside search and hotel screens, the params are saved and the tab root is
                    // launched without starting a search.
                    currentScreen !is SearchFragment && currentScreen !is HotelFragment -> {
                        searchPreferences.searchParams.set(searchParams)
                        Timber.tag("DeeplinkResolving").i("Open root search form on deeplink")
                        appRouter.launch(HotelsTab)
                    }
                    else -> {
                        Timber.tag("DeeplinkResolving")
                            .i("Deeplink data doesn't fit current search. So, show quick search form")
                        // Over a search or hotel screen, a nested form with the merged params
                        // opens on top. Nothing opens when the router has no activity.
                        val searchFormFragment = SearchFormFragment().apply {
                            dependencies = searchFormFeatureDependencies(searchParams)
                        }
                        val activity = appRouter.activity
                        if (activity != null) {
                            appRouter.navigator?.searchFormNavigation?.open(activity, searchFormFragment, false)
                        }
                    }
                }
            }
        }
    }
}
