/*
 * Reuses the standard hotel list delegate but builds cards that send their actions to the
 * enclosing group view.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.item.HotelListItemView
import com.calbelor.ui.view.image.ImageRecyclerView
import com.jakewharton.rxrelay2.PublishRelay

class HotelGroupItemDelegate(
    private val adapter: HotelGroupAdapter,
    relay: PublishRelay<Any>,
) : HotelListItemDelegate(relay) {

    override fun createView(parent: ViewGroup): HotelListItemDelegate.HotelListCardView {
        // Cards emit into the group view's relay, which observeViewActions reads, rather than the
        // relay given to the superclass; maxWidth null passes no width cap.
        val cardView = HotelListItemView.create(parent, adapter.hotelGroupView.viewActionsStream, maxWidth = null)
        // Turns off nested scrolling for the photo pager inside each card.
        cardView.findViewById<ImageRecyclerView>(R.id.photosViewPager).isNestedScrollingEnabled = false
        return cardView
    }
}
