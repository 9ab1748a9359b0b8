package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The hotel cards of a tapped group; their actions go into the group view's relay.
 */
class HotelGroupAdapter(view: HotelGroupView) : ListDelegationAdapter<List<Any>>() {

    val hotelGroupView: HotelGroupView = view

    init {
        delegatesManager.addDelegate(HotelGroupItemDelegate(this, view.viewActionsStream))
    }

    fun bindTo(items: List<HotelListItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }
}
