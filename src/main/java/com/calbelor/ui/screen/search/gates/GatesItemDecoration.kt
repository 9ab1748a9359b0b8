package com.calbelor.ui.screen.search.gates

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R

/**
 * Offsets the progress list: the header card from the top and the booking-site rows below it.
 */
class GatesItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val offset: Int = resources.getDimensionPixelSize(R.dimen.hl_dp_list_top_offset)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position == 0) offset else 0, 0, 0)
    }
}
