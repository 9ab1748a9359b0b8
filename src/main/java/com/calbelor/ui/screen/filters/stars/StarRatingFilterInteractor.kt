/*
 * Turns the star rating filter group into a view model and applies user toggles to it. viewModel
 * combines the group's state stream with the search stream, so a new search or any filter change
 * produces a fresh model. toggleItem flips one child filter, and the group's stream then carries
 * that change into the next emission.
 */
package com.calbelor.ui.screen.filters.stars

import cyvatix.common.filters.base.Filter
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

internal class StarRatingFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository,
) : StarRatingFilterContract.Interactor {

    private val starRatingFilters = filters.starRatingFilters

    /**
     * Finds the child by its star count. first throws NoSuchElementException if no child has that
     * count.
     */
    override fun toggleItem(numStars: Int) = starRatingFilters.childFilters.first { it.numStars == numStars }.toggle()

    override fun viewModel(): Observable<StarRatingFilterViewModel> {
        // combineLatest emits nothing until both sources have emitted once, then emits on each
        // emission of either. The Search value itself is ignored.
        return Observable.combineLatest(
            starRatingFilters.observe(),
            searchRepository.searchStream,
            BiFunction { filterGroup, _: Search ->
                if (filterGroup.state == Filter.State.AVAILABLE) {
                    val items = starRatingFilters.childFilters
                        .map { StarRatingFilterViewModel.Item(it.numStars, it.isEnabled) }

                    StarRatingFilterViewModel(items, StarRatingFilterViewModel.State.ENABLED)
                } else {
                    // While the group is not AVAILABLE, a fixed list of unchecked items for 1 to 5
                    // stars is shown, whatever the child filters hold.
                    val items = (1..5)
                        .map { StarRatingFilterViewModel.Item(it, false) }

                    StarRatingFilterViewModel(items, StarRatingFilterViewModel.State.DISABLED)
                }
            }
        )
    }
}
