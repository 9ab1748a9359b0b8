package com.calbelor.ui.view.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid evenly: half the spacing on each side of every cell, so two
 * neighbours are spacingDp apart.
 */
open class GridItemDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val halfSpacing: Int = (spacingDp * context.resources.displayMetrics.density / 2).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
    }
}
