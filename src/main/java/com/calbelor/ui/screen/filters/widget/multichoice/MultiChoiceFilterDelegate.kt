/*
 * Supplies the two row types of the multi-choice list. Each nested delegate claims elements by
 * their model type and inflates its own layout, and only the item delegate carries the click
 * relay.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbelor.core.R
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.filters.widget.multichoice.item.GroupItemView
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.jakewharton.rxrelay2.PublishRelay

object MultiChoiceFilterDelegate {

    class MultiChoiceFilterGroupDelegate : BaseAdapterDelegate<MultiChoiceFilterModel.Group, GroupItemView>() {

        override fun isForViewType(item: Any) = item is MultiChoiceFilterModel.Group

        /**
         * The cast holds only if the layout's root is a GroupItemView, and any other root throws
         * ClassCastException here.
         */
        override fun createView(parent: ViewGroup) =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_item_multi_choice_group, parent, false) as GroupItemView
    }

    class MultiChoiceFilterItemDelegate(
        private val viewActions: PublishRelay<MultiChoiceItemView.OnItemClick>
    ) : BaseAdapterDelegate<MultiChoiceFilterModel.Item, MultiChoiceItemView>() {

        override fun isForViewType(item: Any) = item is MultiChoiceFilterModel.Item

        override fun createView(parent: ViewGroup): MultiChoiceItemView {
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_item_filter_multi_choice, parent, false) as MultiChoiceItemView)
                .apply { this.viewActions = this@MultiChoiceFilterItemDelegate.viewActions }
        }
    }
}
