package com.calbelor.ui.screen.filters.widget.multichoice

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jakewharton.rxrelay2.PublishRelay
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterDelegate.MultiChoiceFilterGroupDelegate
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterDelegate.MultiChoiceFilterItemDelegate

class MultiChoiceFilterDialogAdapter : ListDelegationAdapter<List<*>>() {

    init {
        // Stable ids rely on getItemId returning the same value for the same item.
        setHasStableIds(true)
        delegatesManager.apply {
            // A tapped item view sets its model's checked itself and the dialog reads the items on
            // Apply, so nothing listens to this relay.
            addDelegate(MultiChoiceFilterItemDelegate(PublishRelay.create()))
            addDelegate(MultiChoiceFilterGroupDelegate())
        }
        // Starts empty so that the !! in getItemId never meets a null list.
        items = listOf<Any>()
    }

    // Item hash codes serve as stable ids
    override fun getItemId(position: Int): Long {
        // Equal items get the same id.
        return items!![position].hashCode().toLong()
    }
}
