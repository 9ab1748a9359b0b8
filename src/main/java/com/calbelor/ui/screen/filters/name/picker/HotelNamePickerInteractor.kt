/*
 * Turns typed and submitted hotel-name queries into a stream of picker view models. It starts with
 * the filter's saved name. Typed text yields matching hotel lists, and a non-blank submit saves
 * the filter and emits Close.
 */
package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.HotelNameFilter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HotelNamePickerInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers
) : HotelNamePickerContract.Interactor {

    private val hotelNameFilter = filters.hotelNameFilter

    override fun viewModel(
        queryChanges: Observable<String>,
        querySubmits: Observable<String>
    ): Observable<HotelNamePickerViewModel> {
        // Typed text must be quiet for 300 ms and differ from the last query before it is
        // searched. A newer query cancels a match still in progress.
        val searchItems = queryChanges
            .debounce(300, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .distinctUntilChanged()
            .switchMapSingle { query ->
                searchRepository.searchStream
                    .ofType(Search.Results::class.java)
                    .take(1)
                    .map { it.hotels.sortedBy { it.hotel.name } }
                    .flatMap { Observable.fromIterable(it) }
                    .filter {
                        // Only the first Results emission is used, sorted by name. A hotel matches
                        // if its name or latin name contains the query, ignoring case, so an empty
                        // query keeps every hotel.
                        it.hotel.name.contains(query, ignoreCase = true)
                            || it.hotel.latinName.contains(query, ignoreCase = true)
                    }
                    .toList()
            }
            .map<HotelNamePickerViewModel> { items ->
                HotelNamePickerViewModel.Search(items.map {
                    HotelNamePickerViewModel.Search.SearchItem(it.hotel.id, it.hotel.name)
                })
            }
        // Throws IllegalStateException if the filter has no params when the stream is built.
        val initialQuery = checkNotNull(hotelNameFilter.params).hotelName

        return searchItems
            .startWith(HotelNamePickerViewModel.Initial(initialQuery))
            .mergeWith(
                querySubmits
                    .filter { it.isNotBlank() }
                    .doOnNext {
                        // Blank submits are dropped. A non-blank one overwrites the shared filter
                        // params before Close is emitted.
                        hotelNameFilter.params = HotelNameFilter.Params(it)
                    }
                    .map {
                        HotelNamePickerViewModel.Close
                    }
            )
    }
}
