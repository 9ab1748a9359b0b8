/*
 * Renders a mixed list of rows through four delegates, each handed the shared action relay, and
 * takes new lists through setData with DiffUtil.
 */
package com.calbelor.ui.screen.hotel.offers.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.jakewharton.rxrelay2.PublishRelay

class OffersAdapter(
    val uiActions: PublishRelay<OffersUiAction>
) : ListDelegationAdapter<List<Any>>() {

    init {
        with(delegatesManager) {
            addDelegate(OffersDelegates.RoomHeaderDelegate(uiActions))
            addDelegate(OffersDelegates.OfferDelegate(uiActions))
            addDelegate(OffersDelegates.RoomFooterDelegate(uiActions))
            addDelegate(OffersDelegates.ToughFiltersDelegate(uiActions))
        }
    }

    override fun getItemCount(): Int {
        // Items stay null until the first setData, so the count is zero then.
        return items?.size ?: 0
    }

    /**
     * Swaps in the new rows and updates only the rows that differ.
     */
    fun setData(newItems: List<Any>) {
        // The diff is taken against the old list, empty if there is none, before items is
        // replaced.
        val diff = DiffUtil.calculateDiff(OffersAdapterDiffCallback(items.orEmpty(), newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }
}
