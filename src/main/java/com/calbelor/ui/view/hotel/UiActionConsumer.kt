/*
 * Handles UI actions for a SimpleHotelListAdapter: a Clicked action stores the clicked hotel's id
 * as the delegate's selected id and notifies the previously selected row and the clicked row so
 * both redraw.
 */
package com.calbelor.ui.view.hotel

import io.reactivex.functions.Consumer

class UiActionConsumer<T>(private val adapter: SimpleHotelListAdapter) : Consumer<Any> {

    // Moves the selection to the clicked hotel and refreshes the old and new rows
    override fun accept(action: Any) {
        if (action is HotelListItemViewAction.Clicked) {
            val id: Int = (action.model.hotel.hotel.id)
            // If the clicked hotel is not in the list, the selection is left unchanged.
            val position: Int = adapter.indexOf(id) ?: return
            adapter.hotelListItemDelegate.selectedHotelId?.let {
                adapter.indexOf(it.toInt())?.let { previousSelected ->
                    adapter.notifyItemChanged(previousSelected)
                }
            }
            adapter.hotelListItemDelegate.selectedHotelId = id
            adapter.notifyItemChanged(position)
        }
    }

}
