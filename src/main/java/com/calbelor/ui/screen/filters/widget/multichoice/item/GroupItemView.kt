/*
 * Empty list row that stands for a Group entry of a multi-choice filter; it draws nothing of its
 * own.
 */
package com.calbelor.ui.screen.filters.widget.multichoice.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.view.recycler.ItemView

class GroupItemView(
    context: Context,
    set: AttributeSet
) : View(context, set), ItemView<MultiChoiceFilterModel.Group> {

    override fun bindTo(model: MultiChoiceFilterModel.Group) {
        // A group separator has no content to bind
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun bindTo(model: MultiChoiceFilterModel.Group, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
