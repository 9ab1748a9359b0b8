/*
 * Supplies a toggle group whose items are all drawn by one shimmer-capable text-and-icon delegate
 * that shares an animator given from outside.
 */
package com.calbelor.ui.screen.filters.properties

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import com.calbelor.ui.screen.filters.widget.toggle.ShimmerableTextIconToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemDelegate
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

class PropertyTypesToggleGroup(
    context: Context, attrs: AttributeSet?
) : ToggleGroup(context, attrs, 0) {

    /**
     * Must be assigned before createDelegates runs, because that method hands it to the delegate,
     * and reading an unset lateinit throws.
     */
    lateinit var valueAnimator: ValueAnimator

    override fun createDelegates(): List<ToggleItemDelegate<out ToggleItemModel, *>> {
        return listOf(ShimmerableTextIconToggleItemDelegate(valueAnimator))
    }
}
