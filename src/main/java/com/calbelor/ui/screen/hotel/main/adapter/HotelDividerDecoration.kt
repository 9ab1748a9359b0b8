/*
 * Draws the hotel screen's list dividers with a drawable loaded from resources, and narrows them
 * on wide lists by handing the base decoration a side offset through sideOffset.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R
import com.calbelor.ui.recycler.decoration.DividerItemDecoration

class HotelDividerDecoration(
    context: Context
) : DividerItemDecoration(
    1,
    checkNotNull(ContextCompat.getDrawable(context, R.drawable.hl_hotel_screen_divider))
) {

    val maxContentWidth: Int = context.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)

    // Centers dividers within the max content width on wide screens
    override fun sideOffset(parent: RecyclerView): Int {
        val parentWidth = parent.width
        // For example, a 1200 px list with an 800 px limit gives (1200 - 800) / 2 = 200 px on each
        // side, while a list at or below the limit gets 0.
        return if (parentWidth > maxContentWidth) {
            (parentWidth - maxContentWidth) / 2
        } else {
            0
        }
    }
}
