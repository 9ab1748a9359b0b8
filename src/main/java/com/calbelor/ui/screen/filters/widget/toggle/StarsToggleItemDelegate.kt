/*
 * Accepts star-rating toggle models and inflates the view that shows them, which ToggleGroup
 * subclasses can register through createDelegates.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.item.StarRatingToggleItemView

internal class StarsToggleItemDelegate :
    ToggleItemDelegate<ToggleItemModel.StarRatingItem, StarRatingToggleItemView>() {

    override fun isViewForModel(item: ToggleItemModel): Boolean {
        return item is ToggleItemModel.StarRatingItem
    }

    override fun createView(parent: ViewGroup): StarRatingToggleItemView {
        // The root of the layout must be a StarRatingToggleItemView, or the cast throws
        // ClassCastException.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.hl_view_toggle_stars, parent, false) as StarRatingToggleItemView
    }
}
