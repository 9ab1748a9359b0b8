package com.calbelor.ui.screen.hotel.gallery

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.ui.screen.hotel.gallery.item.ZoomableHotelPhotoView

/**
 * Leaves a thin gap around each photo of the grid; section titles keep their own padding.
 */
class GalleryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val halfGap: Int = (context.resources.displayMetrics.density * 1).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view is ZoomableHotelPhotoView) {
            outRect.set(halfGap, halfGap, halfGap, halfGap)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
