/*
 * Adapter delegate that draws the static header row of the summarized reviews list from a fixed
 * layout, with no per-item data to bind.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsModel

class SummarizedReviewsHeaderDelegate :
    AbsListItemAdapterDelegate<SummarizedReviewsModel.Item, SummarizedReviewsModel.Item, RecyclerView.ViewHolder>() {
    override fun isForViewType(
        item: SummarizedReviewsModel.Item,
        items: MutableList<SummarizedReviewsModel.Item>,
        position: Int
    ): Boolean {
        // Header is matched by equality, so only that one item qualifies. Highlight and visitors
        // items go to other delegates.
        return item == SummarizedReviewsModel.Item.Header
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView adds the view itself. The cast requires the
        // layout root to be a LinearLayout.
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_hotel_rating_item_highlight_header, parent, false) as LinearLayout
        // The holder is anonymous because the header keeps no child view references.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Left empty because all header content comes from the layout.
     */
    override fun onBindViewHolder(
        item: SummarizedReviewsModel.Item,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
