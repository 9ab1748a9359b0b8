/*
 * Backs the destination picker list, which mixes city, hotel and point-of-interest rows with group
 * titles, dividers, a top spacer, a "my location" row and a map-point row. getItemViewType maps
 * each Item subtype to an integer view type. For points of interest it also checks whether the
 * place is an airport. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills in the texts for the row's data. Every user choice is pushed into actionRelay as a
 * ViewAction. The adapter itself only reads data and never changes it or sends change
 * notifications.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.core.email.toCoordinates
import com.calbelor.sdk.engine.isAirport
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction.DestinationClicked
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction.MapPointClicked
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction.UserLocationClicked
import com.calbelor.ui.view.CurrentLocationView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Every click, location pick or map-point tap from any row goes to this relay.
 */
class DestinationPickerAdapter(
    val actionRelay: PublishRelay<DestinationPickerView.ViewAction>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * List order is display order: each adapter position indexes straight into this list, and
     * getItemCount returns its size.
     */
    val data: List<Item> = mutableListOf()

    // View types: 1 group title, 2 top divider, 3 divider, 4 my location, 5 map point,
    // 6 city, 7 hotel, 8 airport, 9 other point of interest
    override fun getItemViewType(position: Int): Int = when (val item = data[position]) {
        is Item.MyLocationItem -> 4
        is Item.GroupTitleItem -> 1
        // These singleton objects are matched by equality, so no `is` check is needed.
        Item.DividerItem -> 3
        Item.TopDividerItem -> 2
        Item.MapPointItem -> 5
        is Item.DestinationCityItem -> 6
        is Item.DestinationHotelItem -> 7
        is Item.DestinationPoiItem -> if (item.data.poiData.isAirport()) {
            8
        } else {
            9
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holderBase: ViewHolder, adapterPosition: Int) {
        // The type is worked out again from the item at this position. Types 2, 3, 4 and 5 have no
        // branch here, because their content is fixed when the holder is created.
        when (getItemViewType(adapterPosition)) {
            6 -> {
                val holder = holderBase as DestinationViewHolder
                val city = (data[adapterPosition] as Item.DestinationCityItem).data
                holder.iconHotel.visibility = View.GONE
                holder.iconMarker.visibility = View.VISIBLE
                // An empty parentNames falls back to the country name, so a city with parentNames
                // "" and countryName "X" shows as "Name, X".
                val parentNames = city.city.parentNames.takeIf(String::isNotEmpty) ?: city.city.countryName
                holder.destinationName.text = "${city.city.name}, $parentNames"
                // The hotel count is hidden when it is zero, but the text below is set anyway.
                holder.destinationLocation.visibility = if (city.hotelsCount != 0) View.VISIBLE else View.GONE
                // getQuantityString picks the plural form from hotelsCount and formats that same
                // number into the string.
                holder.destinationLocation.text = holder.itemView.context.resources.getQuantityString(
                    R.plurals.hl_hotel_num,
                    city.hotelsCount,
                    city.hotelsCount
                )
                // The listener is replaced on every bind, so a recycled view sends the city it now
                // shows, not the city it showed before.
                holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        actionRelay.accept(DestinationClicked(city))
                    }
                })
            }

            7 -> {
                val holder = holderBase as DestinationViewHolder
                val hotel = (data[adapterPosition] as Item.DestinationHotelItem).data
                // Hotel rows show the hotel icon and hide the marker, the reverse of city rows.
                // Both visibilities are set on every bind.
                holder.iconHotel.visibility = View.VISIBLE
                holder.iconMarker.visibility = View.GONE
                holder.destinationName.text = hotel.hotel.name
                // The location line is the hotel's city name, followed by parentNames only when
                // parentNames is not empty. Unlike city rows, there is no country fallback.
                holder.destinationLocation.text = hotel.hotel.city.let { city ->
                    if (city.parentNames.isNotEmpty()) "${city.name}, ${city.parentNames}"
                    else city.name
                }
                holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        actionRelay.accept(DestinationClicked(hotel))
                    }
                })
            }

            9, 8 -> {
                val holder = holderBase as LocationViewHolder
                val poi = (data[adapterPosition] as Item.DestinationPoiItem).data
                // A null locationName shows as empty text.
                holder.locationName.text = poi.locationName.orEmpty()
                holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        actionRelay.accept(DestinationClicked(poi))
                    }
                })
            }

            1 -> {
                val holder = holderBase as GroupTitleViewHolder
                val item = (data[adapterPosition] as Item.GroupTitleItem)
                // The title is read from its string resource at bind time, using the view's
                // context.
                holder.title.text = holder.title.context.getString(item.titleRes)
            }
        }
    }

    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            6, 7 -> {
                DestinationViewHolder(
                    (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.hl_view_dp_list_item,
                        parent,
                        false
                    )
                )
            }

            9, 8 -> {
                LocationViewHolder(
                    (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.hl_view_dp_list_item_location,
                        parent,
                        false
                    )
                )
            }

            // The root of this layout must be a CurrentLocationView, or the cast throws. Its
            // listener is set once here: it converts the reported location with toCoordinates and
            // emits UserLocationClicked.
            4 -> {
                val v = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_my_location_dp_list_item, parent, false) as CurrentLocationView
                v.locationListener = { actionRelay.accept(UserLocationClicked(it.toCoordinates())) }
                object : ViewHolder(v) {}
            }

            // The root of the group-title layout must be a TextView for this cast to succeed.
            1 -> {
                GroupTitleViewHolder(
                    (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.hl_view_dp_list_group_title,
                        parent,
                        false
                    ) as TextView
                )
            }

            3 -> {
                object : ViewHolder(
                    (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.hl_view_dp_list_divider,
                        parent,
                        false
                    )
                ) {

                }
            }

            // This row has no per-item data, so its click listener is attached once, when the
            // holder is created.
            5 -> {
                object : ViewHolder(
                    (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.hl_destination_map_point_item,
                        parent,
                        false
                    )
                ) {

                }.also {
                    it.itemView.setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            actionRelay.accept(MapPointClicked)
                        }
                    })
                }
            }

            // The top offset is a Space built in code rather than inflated. It has zero width and
            // a height taken from a dimension resource.
            2 -> {
                object : ViewHolder(
                    Space(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            0,
                            parent.context.resources.getDimensionPixelSize(R.dimen.hl_dp_list_top_offset),
                        )
                    }
                ) {}
            }

            else -> {
                // This throws IllegalStateException. getItemViewType only returns types 1 to 9,
                // and each of them has a branch above.
                error("invalid destination view type: $viewType")
            }
        }
    }

    /**
     * City and hotel rows share this holder. Each lookup uses !!, so a layout missing one of these
     * ids fails as soon as the holder is built.
     */
    class DestinationViewHolder(itemView: View) : ViewHolder(itemView) {

        val iconHotel: View = itemView.findViewById(R.id.ic_hotel)!!
        val iconMarker: View = itemView.findViewById(R.id.ic_marker)!!
        val destinationName: TextView = itemView.findViewById(R.id.destination_name)!!
        val destinationLocation: TextView = itemView.findViewById(R.id.destination_location)!!
    }

    class LocationViewHolder(itemView: View) : ViewHolder(itemView) {

        val locationName: TextView = itemView.findViewById(R.id.locationName)!!
    }

    class GroupTitleViewHolder(val title: TextView) : ViewHolder(title)

    /**
     * Item is sealed, so the when in getItemViewType must cover every subtype. The data classes
     * compare by their payload.
     */
    sealed class Item {

        data class DestinationCityItem(val data: DestinationData.City) : Item()
        data class DestinationHotelItem(val data: DestinationData.Hotel) : Item()
        data class DestinationPoiItem(val data: DestinationData.Poi) : Item()

        /**
         * titleRes holds a string resource id, which is resolved when the row is bound.
         */
        data class GroupTitleItem(@StringRes val titleRes: Int) : Item()
        object DividerItem : Item()
        object TopDividerItem : Item()
        object MapPointItem : Item()
        object MyLocationItem : Item()
    }
}
