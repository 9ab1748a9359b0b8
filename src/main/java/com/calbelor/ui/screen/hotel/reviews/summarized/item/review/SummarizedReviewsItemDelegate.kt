/*
 * Adapter delegate for review-highlight rows. It claims ReviewHighlight items, inflates a
 * SummarizedReviewsItemView inside a SimpleViewHolder and, on bind, passes the highlight data
 * unwrapped from its list item to that holder.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.view.recycler.SimpleViewHolder

class SummarizedReviewsItemDelegate : AbsListItemAdapterDelegate<
    SummarizedReviewsModel.Item,
    SummarizedReviewsModel.Item,
    SimpleViewHolder<HotelRatingsData.HotelReviewHighlight, SummarizedReviewsItemView>>() {
    override fun isForViewType(
        item: SummarizedReviewsModel.Item,
        items: MutableList<SummarizedReviewsModel.Item>,
        position: Int
    ): Boolean {
        // Uses a type check, unlike the header's equality check, because each highlight is its own
        // instance.
        return item is SummarizedReviewsModel.Item.ReviewHighlight
    }

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<HotelRatingsData.HotelReviewHighlight, SummarizedReviewsItemView> {
        // The inflated root must be a SummarizedReviewsItemView, otherwise the cast throws. The
        // second argument is passed as null.
        return SimpleViewHolder<HotelRatingsData.HotelReviewHighlight, SummarizedReviewsItemView>(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.hl_adapter_item_highlight,
                parent,
                false
            ) as SummarizedReviewsItemView,
            null
        )
    }

    override fun onBindViewHolder(
        item: SummarizedReviewsModel.Item,
        holder: SimpleViewHolder<HotelRatingsData.HotelReviewHighlight, SummarizedReviewsItemView>,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType accepts only ReviewHighlight items for this
        // delegate. Payloads are ignored, so every bind is a full rebind.
        holder.bindTo(
            (item as SummarizedReviewsModel.Item.ReviewHighlight).reviewHighlight
        )
    }
}
