/*
 * Turns the hotel-name filter and the current search into a view model for the row, and lets the
 * row reset the filter. A new view model is built whenever either stream emits; the search value
 * is ignored and only triggers a rebuild.
 */
package com.calbelor.ui.screen.filters.name

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class HotelNameFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository
) : HotelNameFilterContract.Interactor {

    private val hotelNameFilter = filters.hotelNameFilter

    override fun clear() {
        hotelNameFilter.reset()
    }

    override fun viewModel(): Observable<HotelNameFilterViewModel> {
        // combineLatest emits nothing until both streams have emitted at least once.
        return Observable.combineLatest(
            hotelNameFilter.stream,
            searchRepository.searchStream,
            BiFunction { filter: FilterWithParams<*, *>, _: Search ->
                if (filter.state == Filter.State.AVAILABLE) {
                    // Params must be non-null whenever the filter is AVAILABLE; if not,
                    // checkNotNull throws IllegalStateException and the stream ends with an error.
                    HotelNameFilterViewModel.Initialized(checkNotNull(hotelNameFilter.params).hotelName)
                } else {
                    HotelNameFilterViewModel.NotInitialized
                }
            }
        )
    }
}
