package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.recycler.ItemView

/**
 * A text and icon toggle that shimmers while its option is still loading; only an ENABLED option
 * takes taps.
 */
class ShimmerableTextIconToggleItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<ToggleItemModel.ShimmerableTextIconItem> {

    override fun bindTo(model: ToggleItemModel.ShimmerableTextIconItem) {
        val enabled = model.state == ToggleItemModel.ToggleState.ENABLED
        findViewById<TextIconToggleItemView>(R.id.toggleView).bindTo(model.text, model.checked, model.icon, enabled)
        findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = model.state == ToggleItemModel.ToggleState.LOADING
        isEnabled = enabled
    }
}
