/*
 * Feeds a RecyclerView list that mixes group rows and checkable item rows, sending each element to
 * its delegate and sharing one click relay with every item row.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.jakewharton.rxrelay2.PublishRelay

class MultiChoiceFilterAdapter(
    itemClickActions: PublishRelay<MultiChoiceItemView.OnItemClick>
) : ListDelegationAdapter<List<Any>>() {

    init {
        setHasStableIds(true)
        delegatesManager.apply {
            addDelegate(MultiChoiceFilterDelegate.MultiChoiceFilterItemDelegate(itemClickActions))
            addDelegate(MultiChoiceFilterDelegate.MultiChoiceFilterGroupDelegate())
        }
        setItems(emptyList())
    }

    override fun setItems(items: List<Any>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // An Item's hash ignores checked, so toggling a row keeps its id, while two items with
        // equal key and text share one id.
        return items[position].hashCode().toLong()
    }
}
