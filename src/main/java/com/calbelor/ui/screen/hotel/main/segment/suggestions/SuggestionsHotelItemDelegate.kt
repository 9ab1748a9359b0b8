/*
 * Builds the hotel row views for the suggestions carousel and sizes each row from the owning
 * adapter's item count, read when the row is created. Resources come from the adapter's
 * SuggestionsView, and the action relay from the base delegate goes into every row.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions

import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.item.HotelListItemView
import com.jakewharton.rxrelay2.PublishRelay

internal class SuggestionsHotelItemDelegate(
    private val adapter: SuggestionsAdapter,
    uiActions: PublishRelay<Any>
) : HotelListItemDelegate(uiActions) {

    // A single suggestion fills the row; several get the segment's fixed item width and height.
    override fun createView(parent: ViewGroup): HotelListItemView {
        return adapter.suggestionsView.run {
            // The width argument is null for a lone item; otherwise it is the segment item width
            // in pixels, from getDimension truncated by toInt.
            HotelListItemView.create(
                parent,
                uiActions,
                if (adapter.itemCount == 1) null else resources.getDimension(R.dimen.hl_hotel_segment_list_item_width).toInt()

            ).apply {
                // A lone item keeps the height its new view already carries and only widens to
                // MATCH_PARENT. Several items have their height replaced by the fixed pixel size.
                layoutParams = if (adapter.itemCount == 1) {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.height
                    )
                } else {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.hl_hotel_segment_list_item_height)
                    )
                }
            }
        }
    }
}
