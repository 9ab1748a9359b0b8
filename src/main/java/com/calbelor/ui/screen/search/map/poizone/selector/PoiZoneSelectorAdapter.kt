/*
 * Shows a header row followed by one row per POI zone item, and republishes row clicks as a
 * stream. Position 0 is the header, so each item is shifted down by one and position p shows
 * items[p - 1]. Replacing the items list redraws the whole list. Every item row's view holder is
 * given the same relay, and observeSelections exposes that relay to subscribers.
 */
package com.calbelor.ui.screen.search.map.poizone.selector

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.core.R
import com.calbelor.ui.screen.search.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.ui.screen.search.map.poizone.selector.item.PoiZoneItemView
import com.calbelor.ui.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

class PoiZoneSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val selectionStream = PublishRelay.create<PoiZoneItemModel>()
    /**
     * Every assignment triggers notifyDataSetChanged, even when the new list equals the old one,
     * so all rows are rebound.
     */
    var items: List<PoiZoneItemModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list gives a count of 1 and shows only the
        // header.
        return items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val item = inflater.inflate(R.layout.hl_view_poi_zone_selector_header, parent, false)
                HeaderViewHolder(item)
            }
            else -> PoiZoneViewHolder(PoiZoneItemView.create(parent), selectionStream)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is PoiZoneViewHolder -> viewHolder.bindTo(items[position - 1])
        }
    }

    fun observeSelections(): Observable<PoiZoneItemModel> {
        // The relay is returned typed as a plain Observable, so the declared type offers
        // subscribing but not emitting.
        return selectionStream
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    class PoiZoneViewHolder(
        view: PoiZoneItemView,
        clickRelay: PublishRelay<PoiZoneItemModel>
    ) : SimpleViewHolder<PoiZoneItemModel, PoiZoneItemView>(view, clickRelay)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
