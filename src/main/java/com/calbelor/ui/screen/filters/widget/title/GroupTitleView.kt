/*
 * Shows the heading of a filters group as a text view: the companion factory inflates it, and
 * bindTo copies the title of a FiltersItemModel.GroupTitle into the text.
 */
package com.calbelor.ui.screen.filters.widget.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleView : AppCompatTextView, ItemView<Any> {

    /**
     * A model of any other type throws ClassCastException at the cast, and the smart cast is what
     * gives access to title.
     */
    override fun bindTo(model: Any) {
        model as FiltersItemModel.GroupTitle
        text = model.title
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as FiltersItemModel.GroupTitle
        super.bindTo(model, payloads)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    companion object {
        /**
         * The root of hl_view_filters_group_title must be this class, or the cast throws.
         */
        fun create(parent: ViewGroup): GroupTitleView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filters_group_title, parent, false) as GroupTitleView
    }
}
