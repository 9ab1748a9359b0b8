package com.calbelor.common.search

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.config.RemoteConfigRepository
import com.calbelor.config.di.RemoteConfigComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.flags.RequestFlags
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams

import io.denison.typedvalue.TypedValue

/**
 * Starts a city search with the stored search params and request flags:
 * - live or final results
 * - whether the request repeats the last search
 */
fun SearchRepository.startCitySearch(
    remoteConfig: RemoteConfigRepository = RemoteConfigComponent.get().remoteConfig(),
    searchPreferences: SearchPreferences = CalbelorSdkComponent.get().searchPreferences(),
    appPreferences: AppPreferences = ApplicationComponent.get().appPreferences(),
    developerPreferences: DeveloperPreferences = CoreDeveloperComponent.get().developerPreferences(),
    filtersRepository: FiltersRepository = CoreFiltersComponent.get().filtersRepository()
) {
    // The default arguments look up component singletons at each call; pass values explicitly to
    // substitute them.
    val searchParams = searchPreferences.searchParams.get()

    // With the default threshold of 0, any search count qualifies once the flag is enabled.
    val isAbLiveSearchOn = remoteConfig.abLiveSearchEnabled() &&
            appPreferences.searchCount.get().toInt() >= remoteConfig.abLiveSearchInitialThreshold()
    val isForcedLiveSearch = developerPreferences.forceLiveResults.get()
    val isForcedFinalSearch = developerPreferences.forceFinalResults.get()

    val requestFlags = RequestFlags.Factory.citySearchFromSearchForm(
        appPreferences,
        developerPreferences,
        searchPreferences,
        searchParams
    )

    // A forced final search wins over everything. For example, flag on with count 3 and threshold
    // 5 gives no live search unless forceLiveResults is set.
    val isLive = (isAbLiveSearchOn || isForcedLiveSearch) && !isForcedFinalSearch

    // An unset last search is treated the same as a different search, so the ping is not allowed.
    val lastSearchParams = searchPreferences.lastSearchSearchParams
        .takeIf(TypedValue<SearchParams>::isSet)

    // The ping is allowed only when destination and dates repeat the previous search.
    val isSameAsLastSearchRequest = lastSearchParams?.get()?.equalsTo(searchParams) ?: false

    startSearch(
        SearchInitialData(
            searchParams = searchParams,
            requestFlags = requestFlags,
            liveSearchEnabled = isLive,
            isRepeatedSearch = isSameAsLastSearchRequest
        )
    )
}

/**
 * Only destinationData and calendarData are compared; other fields of SearchParams are ignored.
 */
private fun SearchParams.equalsTo(params: SearchParams): Boolean {
    return this.destinationData == params.destinationData &&
        this.calendarData == params.calendarData
}

/*
TODO make this method unnecessary;
make this logic lay in filters and sorting classes themselves;
delegate this logic from current place
*/
fun FiltersRepository.getActiveSortOrFilterDistanceTarget(): DistanceTarget? =
    sort?.type?.let { it as? Sort.Type.ByDistance }?.distanceTarget
        ?: filters?.distanceFilter?.takeIf(DistanceFilter::isEnabled)?.params?.distanceTarget

/*
TODO make this method unnecessary;
make this logic lay in filter and sorting classes themselves;
delegate this logic from current place
*/
fun FiltersRepository.isActiveSortOrFilterReviewsCount(): Boolean {
    // Sorting by reviews count is enough on its own; null filters count as inactive.
    return sort?.type == Sort.Type.ByReviewsCount ||
        filters?.reviewsCountFilter?.isEnabled ?: false
}
