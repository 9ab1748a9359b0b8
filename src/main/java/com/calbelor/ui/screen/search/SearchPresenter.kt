/*
 * Drives the hotel search results screen. On attach it binds the search params, restores the last
 * screen state and subscribes, until detach, to the search stream, the filter and sort streams,
 * view actions, progress and navigation events. Search emissions move the screen from progress to
 * the results list, may open the rate-us dialog and record one success per final results object.
 * View actions switch between list and map, open sort, filters or the search form, or cancel the
 * search. `state` is shared by these subscriptions and is assigned only in changeState, which also
 * notifies the router and analytics.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.Constants.SearchStateScreen
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.analytics.search.SearchAnalyticsInteractor
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfigFactory
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.ui.screen.filters.FiltersFragment
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment
import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent.OnFiltersOpen
import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent.OnHotelOpen
import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent.OnSideDetailsReset
import com.calbelor.ui.screen.search.SearchRouter.NavigationEvent.OnStateChanged
import com.calbelor.ui.screen.search.SearchScreenView.State
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.BuildInfo.HotelsSearchMode.BOOKING_EXCLUSIVE
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

/**
 * The collaborators come through the constructor; searchInitialData is used only for the params
 * when the search stream has no value yet.
 */
class SearchPresenter(
    private val appAnalyticsData: AppAnalyticsData,
    private val buildInfo: BuildInfo,
    private val deviceInfo: DeviceInfo,
    private val filtersAnalyticsInteractor: FiltersAnalyticsInteractor,
    private val filtersRepository: FiltersRepository,
    private val progressBarInteractor: SearchProgressBarInteractor,
    private val rateConditionsTracker: RateUsConditionsTracker,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchAnalyticsInteractor: SearchAnalyticsInteractor,
    private val searchInitialData: SearchInitialData,
    private val searchRepository: SearchRepository,
    private val searchRouter: SearchRouter
) : BasePresenter<SearchScreenView>() {

    /**
     * Assigned only by changeState and kept across detach and attach. The view-action handlers
     * read it without an isInitialized check, and reading a lateinit before assignment throws, so
     * they rely on a search emission having set it first.
     */
    private lateinit var state: State
    /**
     * Never reset, so the rate-us check passes at most once for each presenter instance, even
     * across several attaches.
     */
    private var rateDialogShowed: Boolean = false
    /**
     * Id of the hotel shown in the tablet side details. OnHotelOpen sets it, and OnFiltersOpen or
     * OnSideDetailsReset clears it.
     */
    private var openedHotelId: Int? = null
    /**
     * Holds the last final results object counted as a success. It is compared by identity, so the
     * same object delivered again does not count twice.
     */
    private var countedResults: Search.Results? = null

    override fun attachView(view: SearchScreenView) {
        super.attachView(view)

        // A null current value means no search has started yet, so the injected initial params are
        // bound instead.
        val search = searchRepository.searchStream.value
        val searchParams = search?.initialData?.searchParams ?: searchInitialData.searchParams
        view.bindSearchParams(searchParams)

        // On a reattach the view gets the previous state at once. On the first attach nothing is
        // bound here, and the first search emission sets the state.
        if (this::state.isInitialized) {
            view.bindState(state, isExclusiveEnabled = buildInfo.hotelsSearchMode == BOOKING_EXCLUSIVE)
        }

        searchRepository.searchStream
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { state ->
                    when (state) {
                        is Search.Initial ->
                            changeState(State.Progress)
                        is Search.Progress -> {
                            changeState(State.Progress)
                            // The flag is set before the config is built, so a config with
                            // RateMode.OFF also ends further checks for this presenter.
                            if (!rateDialogShowed && rateConditionsTracker.areConditionsMet()) {
                                rateDialogShowed = true
                                val rateUsConfig = RateUsConfigFactory.create(buildInfo, remoteConfigRepository)
                                if (rateUsConfig.rateMode != RateMode.OFF) {
                                    searchRouter.externalNavigator.openRateUsDialog(rateUsConfig)
                                }
                            }
                        }
                        is Search.Error ->
                            view?.bindError(state.error)
                                .also { searchRouter.externalNavigator.closeRateUsDialog() }
                        is Search.Canceled ->
                            searchRouter.externalNavigator.closeRateUsDialog()
                        is Search.Results -> {
                            // For example, final results A is counted and then skipped if A
                            // arrives again. A different final object B counts once more, and
                            // non-final results never count.
                            if (state.isFinal && state !== countedResults) {
                                countedResults = state
                                rateConditionsTracker.onSearchSucceed()
                            }
                            when {
                                // Empty results only bind the empty view, and the state is left as
                                // it is, for example still Progress.
                                state.hotels.isEmpty() -> view?.bindEmptyResults()
                                // The list is opened only from an unset state or Progress, so
                                // results arriving while the user is on Map keep the map.
                                !this::state.isInitialized || this.state is State.Progress ->
                                    changeState(State.Results.List)
                            }
                        }
                    }
                },
                onError = Timber::w
            )

        // combineLatest emits only after all three sources have emitted once. The sort type value
        // is unused and only triggers a recheck. checkNotNull throws if filters or sort is null at
        // attach time.
        Observables
            .combineLatest(
                searchRepository.searchStream,
                checkNotNull(filtersRepository.filters).observe(),
                checkNotNull(filtersRepository.sort).observeSortType()
            )
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { (searchResult, filters) ->
                    val isResultsFinal = searchResult is Search.Results && searchResult.isFinal
                    val isFiltersActive = filters.isEnabled ||
                            filtersRepository.sort?.inInitialState()?.not() == true

                    view?.applyFiltersState(isResultsFinal, isFiltersActive)

                    if (isFiltersActive) {
                        // This only sets the flag; nothing here clears it when the filters return
                        // to inactive.
                        searchAnalyticsInteractor.searchAnalyticsData.filtersInteracted.set(true)
                    }
                },
                onError = Timber::e
            )

        view.observeViewActions()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = {
                    when (it) {
                        is ViewAction.OnSearchFormRequested ->
                            handleSearchFormRequested(it.fromBack)
                        is ViewAction.OnSortClicked ->
                            when (searchRepository.searchStream.value.let { (it as? Search.Results)?.isFinal }) {
                                // The sort sheet opens only when the current value is a final
                                // Results. A null value, progress or non-final results show the
                                // incomplete-search message.
                                true -> searchRouter.appRouter.openModalBottomSheet(
                                    SortChoiceFragment(),
                                    searchRouter.strings.getString(R.string.hl_sorting)
                                )
                                else -> view?.showIncompleteSearchSortMessage()
                            }
                        is ViewAction.OnStateSwitchClicked ->
                            when (state) {
                                // Map is blocked during progress with a message, and List and Map
                                // toggle through changeState, which also closes any open hotel.
                                State.Progress -> view?.showIncompleteSearchMapMessage()
                                State.Results.Map -> changeState(State.Results.List)
                                State.Results.List -> changeState(State.Results.Map)
                                else -> throw IllegalArgumentException("can't switch state in progress state")
                            }
                        is ViewAction.OnFiltersClicked ->
                            when (state) {
                                State.Progress -> view?.showIncompleteSearchFiltersMessage()
                                else -> {
                                    // The analytics screen and the filtersOpened flag are recorded
                                    // before navigation, so they are set on both the tablet and
                                    // phone paths.
                                    searchAnalyticsInteractor.appAnalyticsData.currentSearchStateScreen.data =
                                        SearchStateScreen.FILTERS
                                    searchAnalyticsInteractor.searchAnalyticsData.filtersOpened.set(true)
                                    // Progress was handled by the outer branch, so only List or
                                    // Map can reach this mapping.
                                    val source = when (state) {
                                        State.Results.List -> FiltersAnalytics.FilterOpenSource.LIST
                                        State.Results.Map -> FiltersAnalytics.FilterOpenSource.MAP
                                        else -> throw IllegalArgumentException("Filters should not be accessible from $state")
                                    }
                                    // The referrer stores the serialized source, LIST or MAP,
                                    // computed just above.
                                    val filterReferrer = filtersAnalyticsInteractor.filtersAnalyticsData.filterReferrer
                                    filterReferrer.set(filterReferrer.serialize(source))
                                    // Tablets emit OnFiltersOpen, which clears openedHotelId in
                                    // the navigation subscription, and show the filters in the
                                    // side details. Phones open FiltersFragment as an overlay.
                                    if (searchRouter.deviceInfo.isTablet) {
                                        searchRouter.navigationEventStream.accept(OnFiltersOpen)
                                        searchRouter.tabletNavigator?.showFiltersDetails()
                                    } else {
                                        searchRouter.appRouter.openOverlay(FiltersFragment())
                                    }
                                }
                            }
                        is ViewAction.OnBackPressed ->
                            when (state) {
                                // Back steps from Map to List, then from List to the search form
                                // with the hardware referrer. During Progress it returns to the
                                // root and cancels the search.
                                State.Results.Map -> changeState(State.Results.List)
                                State.Results.List -> handleSearchFormRequested(fromBack = true)
                                State.Progress ->
                                    searchRouter.appRouter.backToRoot(true)
                                        .also { searchRepository.cancelSearch() }
                            }
                        is ViewAction.OnDismissSearch ->
                            searchRouter.appRouter.backToRoot(true)
                                .also { searchRepository.cancelSearch() }
                    }
                },
                onError = Timber::e
            )

        // Each progress value is forwarded to the view captured at attach time.
        progressBarInteractor
            .progressStream
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { progress: Float -> view.bindProgress(progress) },
                onError = Timber::d
            )

        // This tracks which hotel the side details show, so the tablet subscription below can
        // compare it with the filtered hotels.
        searchRouter.navigationEventStream
            .subscribeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = {
                    when (it) {
                        is OnHotelOpen -> {
                            // The screen recorded for analytics becomes HOTEL while details are
                            // open.
                            openedHotelId = it.initialData.hotelId
                            searchAnalyticsInteractor.appAnalyticsData.currentSearchStateScreen.data =
                                SearchStateScreen.HOTEL
                        }
                        is OnFiltersOpen, is OnSideDetailsReset -> {
                            // Filters replace the side details, so no hotel counts as open any
                            // more.
                            openedHotelId = null
                        }
                        else -> Unit
                    }
                },
                onError = Timber::w
            )

        // While no hotel is open, `openedHotelId` is null, so no emission resets the side
        // details.
        if (deviceInfo.isTablet) {
            // Reset the side details once the opened hotel disappears from the results
            filtersRepository
                .filteredAndSortedHotelsStream
                .filter { hotels -> openedHotelId != null && hotels.none { it.hotel.id == openedHotelId } }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach(
                    onNext = { searchRouter.resetSideDetails() },
                    onError = { Timber.w(it) }
                )
        }
    }

    /**
     * The steps run in this order: store, bind, emit OnStateChanged, close any open hotel, then
     * update analytics. Every state change, including list/map toggles, closes the hotel details.
     */
    private fun changeState(state: State) {
        this.state = state
        view?.bindState(state, isExclusiveEnabled = buildInfo.hotelsSearchMode == BOOKING_EXCLUSIVE)
        searchRouter.navigationEventStream.accept(OnStateChanged)
        searchRouter.closeHotel()

        // This when has no else, so it covers every State, and a new State subtype must add its
        // analytics screen here.
        searchAnalyticsInteractor.appAnalyticsData.currentSearchStateScreen.data = when (state) {
            State.Progress -> SearchStateScreen.PROGRESS
            State.Results.List -> SearchStateScreen.RESULTS_LIST
            State.Results.Map -> SearchStateScreen.RESULTS_MAP
        }
        // Only entering Map sets mapOpened, and nothing here clears it.
        if (state == State.Results.Map) {
            searchAnalyticsInteractor.searchAnalyticsData.mapOpened.set(true)
        }
    }

    private fun handleSearchFormRequested(fromBack: Boolean) {
        // fromBack true records HARDWARE, as the back press from List passes; a view-requested
        // form records BOTTOMBAR unless the action says otherwise.
        val searchReferrerButton = appAnalyticsData.searchReferrerButton
        searchReferrerButton.set(
            searchReferrerButton.serialize(if (fromBack) SearchReferrerButton.HARDWARE else SearchReferrerButton.BOTTOMBAR)
        )
        // Only phones close the persistent bottom sheet before the search form opens.
        if (searchRouter.deviceInfo.isPhone) searchRouter.appRouter.closePersistentBottomSheet()
        // The search form is opened without the current selection
        val currentParams = searchRouter.searchParams
        // A null or empty selection reuses the params unchanged. Otherwise a copy is made with
        // only the selection set to null, keeping all other params.
        val searchParams = if (currentParams.additionalData.selection.isNullOrEmpty()) {
            currentParams
        } else {
            currentParams.copy(additionalData = currentParams.additionalData.copy(selection = null))
        }
        // fromBack is passed on to the external navigator as well as used for the referrer above.
        searchRouter.externalNavigator.openSearchForm(searchParams, fromBack)
    }
}
