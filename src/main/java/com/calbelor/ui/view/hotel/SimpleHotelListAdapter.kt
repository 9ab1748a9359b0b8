/*
 * Shows hotel rows in a RecyclerView through a single HotelListItemDelegate, which is given the
 * shared uiActions relay. bindTo replaces the list and lets DiffUtil compute the row changes,
 * matching rows by hotel id, the same id that getItemId returns as the stable id.
 */
package com.calbelor.ui.view.hotel

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay

open class SimpleHotelListAdapter : ListDelegationAdapter<List<Any>>() {

    val uiActions: PublishRelay<Any> = PublishRelay.create()
    /**
     * Built by the open createHotelItemDelegate during construction; uiActions is declared above
     * it, so it is already set when that call reads it.
     */
    val hotelListItemDelegate: HotelListItemDelegate = createHotelItemDelegate()

    init {
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(hotelListItemDelegate as AdapterDelegate<List<Any>>)
        // Stable ids must be enabled before the adapter has observers, which is why this happens
        // in init.
        setHasStableIds(true)
        // Gives getItemCount and the first bindTo diff a list to read.
        items = emptyList()
    }

    fun bindTo(data: List<HotelListItemViewModel>) {
        // The old list is captured before items is replaced, so the diff can compare the two.
        val oldItems: List<Any> = items
        items = data
        val newItems: List<Any> = items

        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                // Every item is cast to HotelListItemViewModel, so any other item type throws
                // ClassCastException here.
                val newId: Int = ((newItem as HotelListItemViewModel).hotel.hotel.id)
                val oldId: Int = ((oldItem as HotelListItemViewModel).hotel.hotel.id)
                return oldId == newId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == newItems[newItemPosition]
            }
        })
        result.dispatchUpdatesTo(this)
    }

    open fun createHotelItemDelegate(): HotelListItemDelegate =
        HotelListItemDelegate(uiActions)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val most = items.toList()[position]
        return when (most) {
            is HotelListItemViewModel -> most.hotel.hotel.id.toLong()
            else -> throw IllegalArgumentException("Unsupported model type: ${most.javaClass.simpleName}")
        }
    }

    // Position of the hotel with the given id, or null when it is not in the list
    fun indexOf(hotelId: Int): Int? =
        items.indexOfFirst { (it as? HotelListItemViewModel)?.hotel?.hotel?.id == hotelId }
            .takeIf { it != -1 }

}
