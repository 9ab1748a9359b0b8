/*
 * A text view that serves as the list item for a multi-choice filter Group. bindTo leaves the view
 * unchanged.
 */
package com.calbelor.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel.Group
import com.calbelor.ui.view.recycler.ItemView

class GroupItemView(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ItemView<Group> {

    override fun bindTo(model: Group) {
    }
}
