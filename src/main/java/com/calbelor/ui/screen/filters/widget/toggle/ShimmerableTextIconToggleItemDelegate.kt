/*
 * Supplies views for shimmerable text-with-icon toggles. isViewForModel accepts only that model
 * type, and createView inflates the view and gives its shimmer layout the animator passed to this
 * delegate.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.item.ShimmerableTextIconToggleItemView

class ShimmerableTextIconToggleItemDelegate(
    private val animator: ValueAnimator
) : ToggleItemDelegate<ToggleItemModel.ShimmerableTextIconItem, ShimmerableTextIconToggleItemView>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean {
        return item is ToggleItemModel.ShimmerableTextIconItem
    }

    override fun createView(parent: ViewGroup): ShimmerableTextIconToggleItemView {
        return (LayoutInflater.from(parent.context)
            .inflate(R.layout.hl_view_toggle_shimmerable, parent, false) as ShimmerableTextIconToggleItemView)
            .apply {
                // Every view this delegate creates gets the same animator instance. The inflated
                // layout must contain a ShimmerLayout with this id, or the lookup fails.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = animator
            }
    }
}
