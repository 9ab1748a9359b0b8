/*
 * Accepts plain-text toggle models and inflates their view. ToggleGroup lists it first among its
 * default delegates, so it is asked before the text-with-icon delegate.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.item.TextToggleItemView

internal class TextToggleItemDelegate : ToggleItemDelegate<ToggleItemModel.TextItem, TextToggleItemView>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean {
        return item is ToggleItemModel.TextItem
    }

    override fun createView(parent: ViewGroup): TextToggleItemView {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.hl_view_toggle_text, parent, false) as TextToggleItemView
    }
}
