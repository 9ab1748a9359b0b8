/*
 * Binds a room header row in the offers list: group name, a preview photo and an offers-count line
 * that embeds the night count. Tapping the photo emits an action carrying the room type and all
 * photo ids into the relay injected by create.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class RoomHeaderView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet),
    ItemView<Any> {

    companion object {
        /**
         * Inflates the row; its actions go into the offers screen's relay.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<OffersUiAction>): RoomHeaderView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_offers_room_header, parent, false) as RoomHeaderView)
                .also { it.uiActions = uiActions }
    }

    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(item: Any) {
        item as ListItem.RoomHeaderListItem

        // A null group name falls back to a fixed not-defined string.
        findViewById<TextView>(R.id.roomGroupNameView).text =
            item.name ?: resources.getString(R.string.hl_rooms_group_not_defined)

        findViewById<RoomPreviewPhotoView>(R.id.roomPhotoView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(OffersUiAction.OnShowRoomPhotos(item.roomType, item.roomPhotos))
            }
        })

        // Copied to a local so the null check below smart-casts it to non-null for Content.
        val hotelType = item.hotelType
        findViewById<RoomPreviewPhotoView>(R.id.roomPhotoView).bindTo(
            when {
                // Content needs at least one photo and a known hotel type; for example, photos
                // [11, 12, 13] give preview 11 with count 3. In every other case Empty is shown.
                item.roomPhotos.isNotEmpty() && hotelType != null ->
                    RoomPhotoModel.Content(
                        hotelType,
                        item.hotelPhoto,
                        item.roomPhotos[0],
                        item.roomPhotos.size
                    )
                else -> RoomPhotoModel.Empty
            }
        )

        val nights = item.nights
        // nights is both the plural quantity and the format argument, so 1 and 3 nights can pick
        // different plural forms.
        val formattedNights = context.resources.getQuantityString(R.plurals.hl_nights, nights, nights)

        val offersCount = item.offersCount
        // offersCount selects the plural form and is the first format argument; the formatted
        // nights text is the second.
        findViewById<TextView>(R.id.offersCountView).text = context.resources.getQuantityString(
            R.plurals.hl_offers_count,
            offersCount,
            offersCount,
            formattedNights
        )
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        item as ListItem.RoomHeaderListItem
        bindTo(this, item, payloads)
    }
}
