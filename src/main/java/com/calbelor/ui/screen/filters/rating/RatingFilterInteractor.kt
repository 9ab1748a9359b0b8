/*
 * Turns the rating filter and search results into a stream of view models and writes user changes
 * back to the filter. viewModel merges a combined filter-and-search stream with a relay, and
 * changeMinRating can push directly into that relay.
 */
package com.calbelor.ui.screen.filters.rating

import cyvatix.common.filters.base.Filter

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.sdk.SearchRepository
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

open class RatingFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository
) : RatingFilterContract.Interactor {

    private val viewModelRelay = PublishRelay.create<RatingFilterViewModel>()

    private val ratingFilter = filters.ratingFilter

    override fun viewModel(): Observable<RatingFilterViewModel> {
        // Rebuilds on every emission of either source. The search value is ignored and only
        // triggers a rebuild, and a filter not in the AVAILABLE state yields NotInitialized.
        val initializedViewModelStream = Observable.combineLatest(
            ratingFilter.stream,
            searchRepository.searchStream,
            { filter, _ ->
                if (filter.state == Filter.State.AVAILABLE) createInitializedViewModel() else RatingFilterViewModel.NotInitialized
            })

        return viewModelRelay.mergeWith(initializedViewModelStream)
    }

    override fun resetRatingFilter() {
        ratingFilter.reset()
    }

    override fun changeMinRating(rating: Int) {
        // When the rating is unchanged, a fresh model is pushed through the relay so the view is
        // rebound with current values. checkNotNull throws IllegalStateException if params are
        // null.
        if (checkNotNull(ratingFilter.params).minRating == rating) {
            viewModelRelay.accept(createInitializedViewModel())
        }
        ratingFilter.params = RatingFilter.Params(rating)
    }

    fun createInitializedViewModel(): RatingFilterViewModel.Initialized {
        // Reads both values from the filter at call time, so it reflects whatever params were last
        // assigned.
        return RatingFilterViewModel.Initialized(ratingFilter.isEnabled, checkNotNull(ratingFilter.params).minRating)
    }
}
