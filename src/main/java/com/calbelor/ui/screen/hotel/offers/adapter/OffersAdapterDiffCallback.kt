/*
 * Gives DiffUtil a comparison of two row lists that uses equals alone.
 */
package com.calbelor.ui.screen.hotel.offers.adapter

import androidx.recyclerview.widget.DiffUtil

class OffersAdapterDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Item identity uses full equality, so an edited row counts as a removal plus an insertion,
     * not an in-place change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
