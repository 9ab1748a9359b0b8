/*
 * Declares how a delegate creates item views and tells which toggle models it serves.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import android.view.View
import android.view.ViewGroup
import com.calbelor.ui.view.recycler.ItemView

abstract class ToggleItemDelegate<T : ToggleItemModel, V> where V : View, V : ItemView<in T> {

    abstract fun createView(parent: ViewGroup): V
    /**
     * Takes the base model type rather than T, so it accepts any toggle item.
     */
    abstract fun isViewForModel(item: ToggleItemModel): Boolean
}
