/*
 * Accepts text-with-icon toggle models and inflates their view. ToggleGroup includes this delegate
 * among its default delegates.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.item.TextIconToggleItemView

class TextIconToggleItemDelegate : ToggleItemDelegate<ToggleItemModel.TextIconItem, TextIconToggleItemView>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean {
        return item is ToggleItemModel.TextIconItem
    }

    override fun createView(parent: ViewGroup): TextIconToggleItemView {
        // attachToRoot is false because ToggleGroup adds the returned view itself with addView.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.hl_view_toggle_text_icon, parent, false) as TextIconToggleItemView
    }
}
