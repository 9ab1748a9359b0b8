/*
 * Renders one text-only choice in a filter toggle list as a checkable button, copying the label,
 * checked and enabled flags from the model and dimming the view when it is disabled; create
 * inflates a layout whose root must be this class, without attaching it to the parent.
 */
package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.utils.kotlin.getFloatDimension

class TextToggleItemView(context: Context, attrs: AttributeSet) : CompoundButton(context, attrs),
    ItemView<ToggleItemModel.TextItem> {

    val enabledAlpha = context.getFloatDimension(R.dimen.hl_filter_enabled_alpha)
    val disabledAlpha = context.getFloatDimension(R.dimen.hl_filter_disabled_alpha)

    override fun bindTo(model: ToggleItemModel.TextItem) {
        text = model.text
        isChecked = model.checked
        isEnabled = model.enabled
        // Alpha is set on every bind so that a recycled view does not keep the dimming of its
        // previous model.
        alpha = if (model.enabled) enabledAlpha else disabledAlpha
    }

    companion object {
        fun create(parent: ViewGroup): TextToggleItemView =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_toggle_text, parent, false) as TextToggleItemView
    }
}
