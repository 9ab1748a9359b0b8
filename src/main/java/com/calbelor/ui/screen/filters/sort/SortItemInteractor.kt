/*
 * Builds the sort row's view model by combining the latest search state with the sort-type stream.
 * A final result set yields Initialized: it is titled from the sort's current type, enabled once
 * the sort has left its initial state, and shows a location pin for distance sorting. Any other
 * search state yields NotInitialized, with the rank title and a loading flag.
 */
package com.calbelor.ui.screen.filters.sort

import com.calbelor.R
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.dialog.title
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SortItemInteractor(
    private val sort: Sort,
    private val strings: StringProvider,
    private val searchRepository: SearchRepository,
) : SortItemContract.Interactor {

    override fun viewModel(): Observable<SortItemViewModel> {
        // combineLatest emits nothing until both streams have emitted once, then recomputes on
        // every emission from either of them.
        return Observable.combineLatest(
            searchRepository.searchStream,
            sort.observeSortType(),
            BiFunction<Search, Sort.Type, SortItemViewModel> { search, sortType ->
                if (search is Search.Results && search.isFinal) {
                    // The when is used as a value, so it must cover every Sort.Type; adding a type
                    // means adding a branch here.
                    val title = when (val type = sort.type) {
                        is Sort.Type.ByDistance -> type.distanceTarget.title(strings)
                        Sort.Type.ByRank -> strings.getString(R.string.hl_sort_rank)
                        Sort.Type.ByDiscount -> strings.getString(R.string.hl_sort_discount)
                        Sort.Type.ByReviewsCount -> strings.getString(R.string.hl_sort_popularity)
                        Sort.Type.ByPrice -> strings.getString(R.string.hl_sort_price)
                        Sort.Type.ByRating -> strings.getString(R.string.hl_sort_rating)
                        Sort.Type.ByTrendingSpeed -> strings.getString(R.string.hl_sort_trending_speed)
                    }
                    // The view uses enabled as the label's checked state.
                    SortItemViewModel.Initialized(
                        title = title,
                        enabled = !sort.inInitialState(),
                        showLocationPin = sort.type is Sort.Type.ByDistance,
                    )
                } else {
                    // Non-final Results gives isLoading true and runs the shimmer. Any search that
                    // is not Results gives false, so the row stays static and dimmed.
                    SortItemViewModel.NotInitialized(
                        title = strings.getString(R.string.hl_sort_rank),
                        isLoading = search is Search.Results && !search.isFinal,
                    )
                }
            }
        )
    }
}
