/*
 * Insets each hotel screen row so that its content stays within a centered column of
 * maxContentWidth on wide lists. Rows that implement HorizontalRecyclerViewSegment take the offset
 * themselves instead of being inset.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R

class HotelScreenOffsetDecoration(res: Resources) : RecyclerView.ItemDecoration() {

    val maxContentWidth: Int = res.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State,
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // The rect is reset first so that lists at or below the limit get zero insets.
        outRect.set(0, 0, 0, 0)
        if (recyclerView.width > maxContentWidth) {
            // For example, a 1000 px list with a 700 px limit gives (1000 - 700) / 2 = 150 px per
            // side.
            val sideOffset = (recyclerView.width - maxContentWidth) / 2
            // Horizontal lists apply the offset to their own content instead of being inset
            if (view is HorizontalRecyclerViewSegment) {
                view.setHorizontalOffsets(sideOffset)
            } else {
                outRect.left = sideOffset
                outRect.right = sideOffset
            }
        }
    }

    interface HorizontalRecyclerViewSegment {
        fun setHorizontalOffsets(offset: Int)
    }
}
