package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.kotlin.getFloatDimension

/**
 * One star count of the stars row, shown as that many stars; dimmed and untappable while the
 * row is disabled.
 */
class StarRatingToggleItemView(context: Context, attrs: AttributeSet) : CompoundButton(context, attrs),
    ItemView<ToggleItemModel.StarRatingItem> {

    private val enabledAlpha = context.getFloatDimension(R.dimen.hl_filter_enabled_alpha)
    private val disabledAlpha = context.getFloatDimension(R.dimen.hl_filter_disabled_alpha)

    override fun bindTo(model: ToggleItemModel.StarRatingItem) {
        text = "\u2605".repeat(model.stars)
        isChecked = model.checked
        isEnabled = model.enabled
        alpha = if (model.enabled) enabledAlpha else disabledAlpha
    }
}
