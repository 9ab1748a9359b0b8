/*
 * Shows a hotel list item's raw ranking fields as plain multi-line text, set in one go by bind
 * from the item's view model.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.calbelor.ui.view.hotel.HotelListItemViewModel

class HotelListItemDebugView(
    context: Context,
    attrs: AttributeSet
) : TextView(context, attrs) {

    fun bind(model: HotelListItemViewModel) {
        text = buildString {
            append("id: ${model.hotel.hotel.id}\n")
            append("rank: ${model.hotel.hotelRank}\n")
            append("orders: ${model.hotel.hotel.popularity2}\n")
            append("median_minprice: ${model.hotel.hotel.medianMinPrice}\n")
            // Debug info is appended only when present, with no trailing newline after it.
            model.hotel.hotel.debugInfo?.let { debugInfo ->
                append("$debugInfo")
            }
        }
    }
}
