/*
 * Renders one text-plus-icon choice in a filter toggle list as a checkable button. The recycler
 * binds a model through bindTo, which sets the enabled flag, dimming, label and checked state,
 * then rebuilds a start icon whose tint follows the checked state; create inflates a layout whose
 * root must be this class.
 */
package com.calbelor.ui.screen.filters.widget.toggle.item

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat

import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.utils.kotlin.getColor
import com.calbelor.utils.kotlin.getDrawable
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.getFloatDimension

class TextIconToggleItemView(context: Context, attrs: AttributeSet) : CompoundButton(context, attrs),
    ItemView<ToggleItemModel.TextIconItem> {

    /**
     * Both alpha values are read once per view from dimension resources, and each bind picks one
     * by the enabled flag.
     */
    val enabledAlpha = context.getFloatDimension(R.dimen.hl_filter_enabled_alpha)
    val disabledAlpha = context.getFloatDimension(R.dimen.hl_filter_disabled_alpha)

    /**
     * A null model text becomes an empty label.
     */
    override fun bindTo(model: ToggleItemModel.TextIconItem) = bindTo(model.text.orEmpty(), model.checked, model.icon, model.enabled)

    fun bindTo(message: String, checked: Boolean, @DrawableRes icon: Int, enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) enabledAlpha else disabledAlpha
        text = message
        isChecked = checked
        compoundDrawablePadding = AndroidUtils.dpToPx(context, 8)
        val drawable = DrawableCompat.wrap(getDrawable(icon))
        // State lists are matched in order and the empty list matches any state, so a checked icon
        // gets the first color and every other state gets the second.
        DrawableCompat.setTintList(
            drawable,
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    getColor(R.color.white_pct_95),
                    getColor(R.color.gray_9E9E9E)
                )
            )
        )
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    companion object {
        fun create(parent: ViewGroup): TextIconToggleItemView =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_toggle_text_icon, parent, false) as TextIconToggleItemView
    }
}
