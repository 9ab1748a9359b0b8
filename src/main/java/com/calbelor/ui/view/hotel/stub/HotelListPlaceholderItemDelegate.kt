/*
 * Creates the shimmering placeholder rows that a hotel list shows in place of real items. Each
 * inflated row wires its three shimmer layouts to one ValueAnimator passed in from outside.
 */
package com.calbelor.ui.view.hotel.stub

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate

open class HotelListPlaceholderItemDelegate(
    val shimmerAnimator: ValueAnimator
) : BaseAdapterDelegate<HotelListPlaceholderItemViewModel, HotelListPlaceholderItemView>() {

    override fun createView(parent: ViewGroup): HotelListPlaceholderItemView {
        // The view is inflated without attaching it to parent, as the list adapter attaches rows
        // itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.hl_view_hotel_list_placeholder_item, parent, false)
            as HotelListPlaceholderItemView
        return view.apply {
            // All rows and all three shimmer areas share one animator, so every placeholder
            // shimmers in step.
            findViewById<ShimmerLayout>(R.id.nameShimmerLayout).valueAnimator = shimmerAnimator
            findViewById<ShimmerLayout>(R.id.badgesShimmerLayout).valueAnimator = shimmerAnimator
            findViewById<ShimmerLayout>(R.id.priceShimmerLayout).valueAnimator = shimmerAnimator
        }
    }

    override fun isForViewType(item: Any): Boolean = item is HotelListPlaceholderItemViewModel
}
