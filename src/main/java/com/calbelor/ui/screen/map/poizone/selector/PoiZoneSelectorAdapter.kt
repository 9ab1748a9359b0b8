/*
 * Feeds a RecyclerView with one header row followed by one row per POI zone item, and pushes item
 * clicks into selectionStream. View type 0 marks the header at position 0, and every other
 * position uses type 1. As a result, adapter positions run one ahead of indexes in items.
 */
package com.calbelor.ui.screen.map.poizone.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbelor.R
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

import kotlin.properties.Delegates

class PoiZoneSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even one with an equal list, so all rows are
     * rebound.
     */
    var items by Delegates.observable<List<PoiZoneItemModel>>(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Every item holder is given this relay as its click target. Subscribers receive only the
     * clicks made after they subscribe.
     */
    val selectionStream: PublishRelay<PoiZoneItemModel> = PublishRelay.create()

    // Position 0 is taken by the header
    override fun getItemCount(): Int = items.size + 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // The header holder has nothing to bind, so it leaves here.
        val holder = viewHolder as? PoiZoneViewHolder ?: return
        // Position 3 binds items[2], because position 0 belongs to the header.
        holder.bindTo(items[pos - 1])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Any nonzero type gets an item row; only type 0 gets the header.
        return if (viewType != 0) {
            val view = inflater.inflate(R.layout.hl_view_poi_zone_selector_item, parent, false) as PoiZoneItemView
            PoiZoneViewHolder(view, selectionStream)
        } else {
            val view = inflater.inflate(R.layout.hl_view_poi_zone_selector_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    override fun getItemViewType(pos: Int): Int = if (pos != 0) 1 else 0

    class PoiZoneViewHolder(view: PoiZoneItemView, clickRelay: PublishRelay<PoiZoneItemModel>) :
        SimpleViewHolder<PoiZoneItemModel, PoiZoneItemView>(view, clickRelay)

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
