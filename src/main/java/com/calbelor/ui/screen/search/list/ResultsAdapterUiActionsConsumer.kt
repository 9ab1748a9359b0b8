/*
 * Handles adapter UI actions by storing the swiped photo page in the hotel delegate's
 * savedPhotoPositions, keyed by hotel id; every other action is ignored.
 */
package com.calbelor.ui.screen.search.list

import com.calbelor.ui.view.hotel.HotelListItemViewAction
import io.reactivex.functions.Consumer

class ResultsAdapterUiActionsConsumer<T>(
    private val adapter: ResultsAdapter
) : Consumer<Any> {
    override fun accept(value: Any) {
        if (value is HotelListItemViewAction.PhotoSwiped) {
            adapter.hotelListItemDelegate.savedPhotoPositions[value.model.hotel.hotel.id] = value.page
        }
    }
}
