/*
 * Adapter delegate that lets a list adapter show SummarizedReviewsModel visitor items.
 * isForViewType claims only Item.Visitors, onCreateViewHolder inflates the visitors layout into a
 * holder, and onBindViewHolder passes the item on to that holder.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel.Item
import com.calbelor.ui.view.recycler.SimpleViewHolder

class SummarizedReviewsVisitorsDelegate :
    AbsListItemAdapterDelegate<Item, Item, SimpleViewHolder<Item.Visitors, SummarizedReviewsVisitorsView>>() {

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is Item.Visitors
    }

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Visitors, SummarizedReviewsVisitorsView> {
        // The layout's root must be a SummarizedReviewsVisitorsView, or the cast throws.
        return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_hotel_rating_item_highlight_visitors, parent, false)
            .let { it as SummarizedReviewsVisitorsView }
            .let { SimpleViewHolder(it, null) }
    }

    override fun onBindViewHolder(
        item: Item,
        holder: SimpleViewHolder<Item.Visitors, SummarizedReviewsVisitorsView>,
        payloads: MutableList<Any>
    ) {
        // The cast holds because this delegate is only asked to bind items that isForViewType
        // accepted; payloads are ignored, so every bind is a full rebind.
        holder.bindTo(item as Item.Visitors)
    }
}
