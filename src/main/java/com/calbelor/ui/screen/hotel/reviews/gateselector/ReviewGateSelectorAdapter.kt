/*
 * Shows gate choices in a RecyclerView, inflating each row as a ReviewGateItemView wrapped in a
 * SimpleViewHolder. Every holder gets the same selection relay. Callers replace data and refresh
 * the adapter themselves, and subscribers to selectionStream receive the models the rows push.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

internal class ReviewGateSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every holder made here, so a single subscription covers all rows; as a
     * PublishRelay it never emits an error or completion.
     */
    val selectionStream = PublishRelay.create<ReviewGateItemModel>()

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh
     * afterwards.
     */
    var data: List<ReviewGateItemModel> = emptyList()

    override fun getItemCount(): Int = data.size

    /**
     * The cast holds only because onCreateViewHolder returns a SimpleViewHolder for every view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleViewHolder<ReviewGateItemModel, *>).bindTo(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The root of this layout must be a ReviewGateItemView, or the cast throws
        // ClassCastException; attachToRoot is false so RecyclerView attaches the row itself.
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_view_review_gate_item, parent, false) as ReviewGateItemView
        return SimpleViewHolder(view, selectionStream)
    }
}
