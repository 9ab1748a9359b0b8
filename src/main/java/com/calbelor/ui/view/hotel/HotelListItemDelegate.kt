/*
 * Creates and binds hotel cards for a RecyclerView adapter. It picks a compact or a wide card from
 * the parent's width. On every bind it adds a HotelListItemViewPayload, built from state held in
 * this delegate, to the incoming payloads. That state is the selected hotel id, the saved photo
 * position for each hotel id, and the swipe-hint flag and position. Callers change these fields
 * and then rebind items so the change appears. Each card created here gets the delegate's
 * uiActions relay for publishing user actions.
 */
package com.calbelor.ui.view.hotel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R
import com.calbelor.ui.view.hotel.item.HotelListItemView
import com.calbelor.ui.view.hotel.item.HotelListItemWideView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.navigation.getSize

open class HotelListItemDelegate(
        val uiActions: PublishRelay<Any>
) : BaseAdapterDelegate<HotelListItemViewModel, HotelListItemDelegate.HotelListCardView>() {
    /**
     * Compared with item.hotel.hotel.id on each bind; null leaves every card unselected.
     */
    var selectedHotelId: Int? = null
    var showSwipeAnimationHint = false
    /**
     * The hint plays only when showSwipeAnimationHint is true and the holder's adapterPosition
     * equals this value.
     */
    var swipeAnimationHintItemPosition: Int = RecyclerView.NO_POSITION
    /**
     * Keyed by hotel id. Because of withDefault, getValue returns 0 for a hotel with no saved
     * entry, so a first bind of hotel 42 starts at photo position 0.
     */
    val savedPhotoPositions = mutableMapOf<Int, Int>().withDefault { 0 }

    override fun isForViewType(item: Any): Boolean {
        return item is HotelListItemViewModel
    }

    override fun createView(parent: ViewGroup): HotelListCardView {
        // A parent that has not been measured reports width 0, which is below any positive
        // threshold, so it gets the compact card.
        return if (parent.width < parent.getSize(R.dimen.hl_hotel_item_min_wide_width)) {
            HotelListItemView.create(parent, uiActions, null)
        } else {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            (inflater.inflate(R.layout.hl_view_hotel_list_item_wide, parent, false) as HotelListItemWideView).apply {
                this.uiActions = this@HotelListItemDelegate.uiActions
            }
        }
    }

    override fun onBindViewHolder(
            item: HotelListItemViewModel,
            viewHolder: SimpleViewHolder<in HotelListItemViewModel, HotelListCardView>,
            payloads: List<Any>
    ) {
        // Copied because the incoming payloads list is read-only and the state payload must be
        // appended.
        val list = payloads.toMutableList()
        // Appended on every bind, including a full bind whose payload list is empty, so selection,
        // photo page and hint are always sent to the view.
        list += HotelListItemViewPayload(
                isSelected = (item.hotel.hotel.id == selectedHotelId),
                photoPosition = savedPhotoPositions.getValue(item.hotel.hotel.id),
                showSwipeHintAnimation = showSwipeAnimationHint
                        && (viewHolder as RecyclerView.ViewHolder).adapterPosition == swipeAnimationHintItemPosition
        )
        viewHolder.bindTo(item, list)
    }

    abstract class HotelListCardView(
        context: Context,
        attrs: AttributeSet?
    ) : FrameLayout(context, attrs), ItemView<HotelListItemViewModel> {
        override fun bindTo(model: HotelListItemViewModel) {}
    }
}
