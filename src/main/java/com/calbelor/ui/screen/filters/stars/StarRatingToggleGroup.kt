/*
 * Toggle group for the star rating row, whose items are all drawn by a single
 * StarsToggleItemDelegate. StarRatingFilterView sets its items and reads its togglesStream.
 */
package com.calbelor.ui.screen.filters.stars

import android.content.Context
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.widget.toggle.StarsToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

internal class StarRatingToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ToggleGroup(context, attrs, 0) {

    override fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, *>> = listOf(StarsToggleItemDelegate())
}
