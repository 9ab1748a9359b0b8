/*
 * Four adapter delegates for the hotel offers list. Each one matches a single ListItem kind and
 * builds the view that draws it. All four get the same PublishRelay of OffersUiAction and hand it
 * to the view's create factory, so actions from any row go into one stream that the relay's owner
 * subscribes to.
 */
package com.calbelor.ui.screen.hotel.offers.adapter

import android.view.ViewGroup
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferView
import com.calbelor.ui.screen.hotel.offers.view.room.RoomFooterView
import com.calbelor.ui.screen.hotel.offers.view.room.RoomHeaderView
import com.calbelor.ui.screen.hotel.offers.view.room.ToughRoomFiltersView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Holds only nested delegate classes and no state of its own; each delegate must be registered
 * with the adapter separately.
 */
internal class OffersDelegates {
    class RoomHeaderDelegate(
            private val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate<ListItem.RoomHeaderListItem, RoomHeaderView>() {

        override fun isForViewType(item: Any) = item is ListItem.RoomHeaderListItem

        override fun createView(parent: ViewGroup) = RoomHeaderView.create(parent, uiActions)
    }

    class OfferDelegate(
            private val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate<ListItem.OfferListItem, OfferView>() {

        override fun isForViewType(item: Any) = item is ListItem.OfferListItem

        override fun createView(parent: ViewGroup) = OfferView.create(parent, uiActions)
    }

    class RoomFooterDelegate(
            private val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate<ListItem.RoomFooterListItem, RoomFooterView>() {

        override fun isForViewType(item: Any) = item is ListItem.RoomFooterListItem

        override fun createView(parent: ViewGroup) = RoomFooterView.create(parent, uiActions)

    }

    class ToughFiltersDelegate(
        private val uiActions: PublishRelay<OffersUiAction>
    ) : BaseAdapterDelegate<ListItem.ToughFiltersListItem, ToughRoomFiltersView>() {

        /**
         * This matches by equality, not by type, because ListItem.ToughFiltersListItem is used
         * here as a single object value.
         */
        override fun isForViewType(item: Any) = item == ListItem.ToughFiltersListItem

        override fun createView(parent: ViewGroup) = ToughRoomFiltersView.create(parent, uiActions)
    }
}
