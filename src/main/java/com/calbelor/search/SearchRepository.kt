/*
 * Runs one hotel search at a time and publishes its states, plus filtered and sorted hotel lists,
 * through Rx relays that consumers subscribe to. startNewSearch cancels any running search, stores
 * the parameters, builds fresh Filters and Sort, emits an Initial state and then forwards each
 * engine emission, or an Error in place of a failure, into searchStream. Filtering combines
 * Results with filter changes into filteredHotelsStream, and sorting combines that list with the
 * sort type into filteredAndSortedHotelsStream. Every filter-related subscription is held in
 * filterDisposables and cleared on cancel, when filters, sort and both derived relays are
 * replaced. Filter and sort state is saved to preferences after final results, and the state saved
 * by the previous search can be restored.
 */
package com.calbelor.search

import com.calbelor.db.repo.FavoritesRepository
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.analytics.SearchAnalytics
import com.calbelor.search.analytics.SearchAnalyticsInteractor
import com.calbelor.search.analytics.filters.FiltersAnalytics
import com.calbelor.search.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.search.filters.Filters
import com.calbelor.search.filters.Sort
import com.calbelor.search.filters.applyFilters
import com.calbelor.search.filters.distance.DistanceTarget
import com.calbelor.search.filters.filter.PrivateBathroomFilter
import com.calbelor.search.flags.RequestFlags
import com.calbelor.ui.screen.searchform.nested.data.DestinationType
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepository @Inject constructor(
    private val appPreferences: AppPreferences,
    private val searchEngine: SearchEngine,
    private val favoritesRepository: FavoritesRepository,
    private val rxSchedulers: RxSchedulers
) {

    /**
     * Replays the latest Search to new subscribers; cancelSearch reads its current value to find
     * the running search's initial data.
     */
    val searchStream: BehaviorRelay<Search> = BehaviorRelay.create()

    /**
     * destroyFilters swaps in a new relay, so holders of the old relay stop receiving lists;
     * re-read the property after each new search.
     */
    var filteredHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()
        private set

    var filteredAndSortedHotelsStream: BehaviorRelay<List<GodHotel>> = BehaviorRelay.create()
        private set

    var filters: Filters? = null
        private set

    /**
     * Loaded when filters are created, before the saver overwrites the preference, so it holds the
     * state from the previous search.
     */
    private var previousSearchFiltersSnapshot: Map<String, Any>? = null

    var sort: Sort? = null
        private set

    /**
     * Starts disposed so that cancelling before any engine subscription has nothing to dispose.
     */
    private var searchDisposable: Disposable = Disposables.disposed()
    private val filterDisposables = CompositeDisposable()

    fun startNewSearch(
        searchParams: SearchParams = appPreferences.searchParams.get(),
        requestFlags: RequestFlags = RequestFlags.citySearchFromSearchForm(appPreferences, searchParams)
    ) {
        // Must run before createFilters, because cancelling clears filterDisposables and nulls
        // filters and sort, which would tear down freshly created ones.
        cancelSearch()

        // True only if an earlier search was stored and destination, calendar, guests and
        // additional data all match; read before the stored value is overwritten below.
        val isSameAsLastSearch = appPreferences.lastSearchSearchParams
            .takeIf { it.isSet }
            ?.get()
            ?.let { it.equalsIgnoreUpdateTime(searchParams) } == true

        val initialData = SearchInitialData(
            searchParams,
            isSameAsLastSearch,
            createAnalyticsBundle(searchParams)
        )
        appPreferences.lastSearchSearchParams.set(searchParams)

        // Filters exist before any emission, so the checkNotNull below holds and the filter
        // subscriptions see every Results.
        createFilters()
        searchStream.accept(Search.Initial(initialData))

        searchDisposable = searchEngine.newSearch(initialData, requestFlags)
            .doOnNext { search ->
                if (search is Search.Results) {
                    // Favorites and filters are updated before the Results reaches searchStream,
                    // so filtering runs against initialised filters.
                    favoritesRepository.updateWith(search)
                    checkNotNull(filters).init(search)
                }
            }
            .onErrorReturn { error ->
                Timber.w(error, "Error while searching")
                // Turns an engine failure into an Error state, so searchStream never terminates;
                // the onError handler below only logs.
                Search.Error(initialData, error)
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { searchStream.accept(it) }
            )
    }

    fun hasPreviousSearchFiltersSnapshot(): Boolean = previousSearchFiltersSnapshot?.isNotEmpty() == true

    /**
     * False when there is no snapshot; otherwise true if either the filters or the sort can take
     * state from it.
     */
    fun canFiltersBeRestoredFromPreviousSearchSnapshot(): Boolean = previousSearchFiltersSnapshot?.let {
        filters?.canBeRestoredFromSnapshot(it) == true || sort?.canBeRestoredFromSnapshot(it) == true
    } ?: false

    fun restoreFiltersFromPreviousSearchSnapshot() {
        previousSearchFiltersSnapshot?.let { snapshot ->
            filters?.restoreStateFromSnapshot(snapshot)
            sort?.restoreStateFromSnapshot(snapshot)
        }
    }

    fun removePreviousSearchFiltersSnapshot() {
        previousSearchFiltersSnapshot = null
    }

    /**
     * Does nothing before the first search. A repeated call emits no second Canceled but still
     * disposes and tears down filters again.
     */
    fun cancelSearch() {
        searchStream.value?.let { result ->
            if (result !is Search.Canceled) {
                searchStream.accept(Search.Canceled(result.initialData))
            }
            result.initialData.analyticsBundle?.searchAnalyticsInteractor?.resetDisposable()
            searchDisposable.takeIf { !it.isDisposed }?.dispose()
            destroyFilters()
        }
    }

    /**
     * A distance sort takes precedence; the distance filter's target is returned only when that
     * filter is enabled.
     */
    fun getActiveSortOrFilterDistanceTarget(): DistanceTarget? {
        (this.sort?.type as? Sort.Type.ByDistance)?.distanceTarget?.let {
            return it
        }
        val notNullFilters = this.filters ?: return null
        return notNullFilters.distanceFilter?.takeIf { it.isEnabled }?.params?.distanceTarget
    }

    fun isActiveSortOrFilterReviewsCount(): Boolean {
        val isSort = this.sort?.type == Sort.Type.ByReviewsCount
        val isFilter = this.filters?.reviewsCountFilter?.isEnabled ?: false
        return isSort || isFilter
    }

    private fun createFilters() {
        val filters = Filters(appPreferences).also { this.filters = it }
        val sort = Sort(favoritesRepository, filters).also { this.sort = it }
        startFilteringHotels(filters)
        startObservingAppPreferences(filters)
        startSortingFilteredHotels(sort)
        startFiltersSaving(filters, sort)
    }

    private fun destroyFilters() {
        filterDisposables.clear()
        filters = null
        sort = null
        filteredHotelsStream = BehaviorRelay.create()
        filteredAndSortedHotelsStream = BehaviorRelay.create()
    }

    /**
     * combineLatest emits only after both Results and a filter change have arrived; the map passes
     * the Filters object itself rather than the change value.
     */
    private fun startFilteringHotels(filters: Filters) {
        Observables.combineLatest(
            searchStream.ofType(Search.Results::class.java),
            filters.observe().map { filters }
        ) { results, currentFilters -> applyFilters(results, currentFilters) }
            .subscribeOn(rxSchedulers.computation())
            .subscribeBy(
                onError = { Timber.e(it, "Failed to filter hotels") },
                onNext = { filteredHotels -> filteredHotelsStream.accept(filteredHotels) }
            )
            .addTo(filterDisposables)
    }

    /**
     * The emitted sort type is ignored; the comparator is read from sort on each emission, so it
     * reflects the current type.
     */
    private fun startSortingFilteredHotels(sort: Sort) {
        Observables.combineLatest(
            filteredHotelsStream,
            sort.observeSortType()
        ) { filteredHotels, _ -> filteredHotels.sortedWith(sort.comparator()) }
            .subscribeOn(rxSchedulers.computation())
            .subscribeBy(
                onError = { Timber.e(it, "Failed to sort hotels") },
                onNext = { sortedHotels -> filteredAndSortedHotelsStream.accept(sortedHotels) }
            )
            .addTo(filterDisposables)
    }

    private fun startObservingAppPreferences(filters: Filters) {
        // skip(1) drops the preference's current value so only later changes act, and take(1)
        // keeps the first final Results so each later change emits once.
        Observables.combineLatest(
            appPreferences.showDormitoryRoomsAndSharedBathrooms.asObservable().skip(1),
            searchStream
                .ofType(Search.Results::class.java).filter { it.isFinal }.take(1)
        )
            .subscribeBy(
                onError = { Timber.e(it, "Failed to observe preferences") },
                onNext = { (showDormitoryRoomsAndSharedBathrooms) ->
                    filters.apply {
                        // Showing dormitory rooms and shared bathrooms disables both filters;
                        // hiding them enables both.
                        roomAmenityFilters.items.first { it is PrivateBathroomFilter }.isEnabled =
                            !showDormitoryRoomsAndSharedBathrooms
                        notDormitoryFilter.isEnabled =
                            !showDormitoryRoomsAndSharedBathrooms
                    }
                }
            )
            .addTo(filterDisposables)
    }

    private fun startFiltersSaving(filters: Filters, sort: Sort) {
        // Read here, before the saving subscription below writes the new search's state.
        previousSearchFiltersSnapshot = appPreferences.filtersSnapshot.get()

        // Saving starts only after a final Results; afterwards every filter or sort change
        // re-saves. Sort keys replace filter keys that share a name, since the maps are joined
        // with plus.
        Observables.combineLatest(
            searchStream.ofType(Search.Results::class.java).filter { it.isFinal },
            filters.observe(),
            sort.observeSortType()
        )
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = {
                    appPreferences.filtersSnapshot.set(
                        filters.takeSnapshot() + sort.takeSnapshot()
                    )
                }
            )
            .addTo(filterDisposables)
    }

    private fun applyFilters(results: Search.Results, filters: Filters): List<GodHotel> {
        // Non-null because Initial is emitted before any Results. The id is set only for a hotel
        // destination; otherwise it is null.
        val placeholderHotelId = searchStream.value!!.initialData.searchParams.destinationData
            .takeIf { it.type == DestinationType.HOTEL }?.hotelId
        val placeholderHotel = results.hotels.firstOrNull { it.hotel.id == placeholderHotelId }
        val hotels = results.hotels.applyFilters(filters.items)
        // The searched hotel stays in the results even when the filters exclude it
        return placeholderHotel?.let { h ->
            val containsPlaceholder = hotels.any { it.hotel.id == placeholderHotelId }
            if (containsPlaceholder) {
                hotels
            } else {
                // Appended at the end; the sorting stream repositions it.
                hotels.plus(h)
            }
        } ?: hotels
    }

    /**
     * Builds a new set of analytics objects for each search from the app component and hands this
     * repository to the interactor.
     */
    private fun createAnalyticsBundle(searchParams: SearchParams): SearchInitialData.AnalyticsBundle {
        val searchAnalytics = SearchAnalytics(CalbelorDependencies.appComponent)
        val filtersAnalytics = FiltersAnalytics(CalbelorDependencies.appComponent, searchAnalytics)
        val appPreferences = CalbelorDependencies.appComponent.appPreferences
        val filtersAnalyticsInteractor = FiltersAnalyticsInteractor(CalbelorDependencies.appComponent, filtersAnalytics)
        return SearchInitialData.AnalyticsBundle(
            searchAnalytics,
            SearchAnalyticsInteractor(searchParams, appPreferences, searchAnalytics, filtersAnalyticsInteractor, this),
            filtersAnalytics,
            filtersAnalyticsInteractor
        )
    }

    /**
     * Compares only these four fields, so parameters differing in any other field, such as an
     * update time, still count as the same search.
     */
    private fun SearchParams.equalsIgnoreUpdateTime(other: SearchParams) :Boolean {
        return this.destinationData == other.destinationData
                && this.calendarData == other.calendarData
                && this.guestsData == other.guestsData
                && this.additionalData == other.additionalData
    }
}
