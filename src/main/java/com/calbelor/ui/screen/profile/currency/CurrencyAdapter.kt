package com.calbelor.ui.screen.profile.currency

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.calbelor.ui.screen.profile.currency.item.CurrencyItemModel
import com.calbelor.ui.screen.profile.currency.item.CurrencyItemView
import com.calbelor.utils.kotlin.containsIgnoreCase
import com.calbelor.utils.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Keeps the full currency list and a filtered copy that backs the rows. updateData replaces the
 * list and resets the filter, and updateFilter rebuilds the filtered copy and redraws every row.
 * getHighlightsCount tells the item decoration how many leading rows form the highlighted section.
 * Selections from every row go into one relay read through observeSelection.
 */
class CurrencyAdapter : RecyclerView.Adapter<SimpleViewHolder<in CurrencyItemModel, CurrencyItemView>>() {

    private var data = emptyList<CurrencyItemModel>()
    private var filteredData = emptyList<CurrencyItemModel>()
    private var highlightsCount: Int = 0
    private var filter: String = ""

    /**
     * A PublishRelay never terminates, and subscribers get only selections made after they
     * subscribe.
     */
    private val selectionStream = PublishRelay.create<CurrencyItemModel>()

    fun observeSelection(): Observable<CurrencyItemModel> = selectionStream

    fun updateData(data: List<CurrencyItemModel>, highlightsCount: Int) {
        this.data = data
        this.highlightsCount = highlightsCount
        updateFilter("")
    }

    // Highlighted currencies only form a separate section while no filter is applied
    fun getHighlightsCount(): Int = if (filter.isEmpty()) highlightsCount else 0

    fun updateFilter(query: String) {
        filter = query
        filteredData = if (query.isNotEmpty()) {
            // Matches code or name ignoring case, so the query "us" keeps a row with code "USD".
            data.filter {
                it.code.containsIgnoreCase(query) || it.name.containsIgnoreCase(query)
            }
        } else {
            // With an empty query, the filtered list is the full list itself and keeps the
            // highlighted rows first.
            data
        }
        // The filtered list can change in any way, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredData.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<in CurrencyItemModel, CurrencyItemView> {
        // Every holder shares the one relay, so a tap on any row reaches observeSelection.
        return SimpleViewHolder(CurrencyItemView.create(parent), selectionStream)
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder<in CurrencyItemModel, CurrencyItemView>,
        position: Int
    ) {
        holder.bindTo(filteredData[position])
    }
}
