/*
 * Recycler adapter that lists currency items and narrows them by a case-insensitive match on code
 * or name. Each view holder gets the same selection relay, so taps on any row arrive on one
 * stream. Callers set data and then call updateFilter, which rebuilds filteredData and redraws the
 * whole list.
 */
package com.calbelor.feature.profile.currency

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R
import com.calbelor.feature.profile.currency.item.CurrencyItemModel
import com.calbelor.feature.profile.currency.item.CurrencyItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

internal class CurrencyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full list. Assigning it alone leaves filteredData and the view unchanged, so call
     * updateFilter afterwards, even with an empty query.
     */
    var data: List<CurrencyItemModel> = emptyList()
    var filteredData: List<CurrencyItemModel> = emptyList()

    // Highlighted items are only shown while no filter is applied
    var highlightsCount: Int = 0
        get() = if (filter.isEmpty()) field else 0

    /**
     * Shared by every holder created below, so all item taps arrive on this single relay.
     */
    val selectionStream = PublishRelay.create<CurrencyItemModel>()

    var filter = ""

    override fun getItemCount(): Int = filteredData.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleViewHolder<CurrencyItemModel, CurrencyItemView>).bindTo(filteredData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.hl_currency_item_view, parent, false) as CurrencyItemView
        return SimpleViewHolder(view, selectionStream)
    }

    fun updateFilter(query: String) {
        filter = query
        filteredData = if (query.isNotEmpty()) {
            // Matches either field ignoring case; for example, query "us" keeps code "USD" and
            // also any name containing "us".
            data.filter { it.code.contains(query, true) || it.name.contains(query, true) }
        } else {
            data
        }
        notifyDataSetChanged()
    }
}
