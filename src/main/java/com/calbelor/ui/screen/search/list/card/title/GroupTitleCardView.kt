/*
 * Shows a search-result group heading as a text row: create inflates the view from its layout, and
 * bindTo copies the model's title into its text on each bind.
 */
package com.calbelor.ui.screen.search.list.card.title

import com.calbelor.R
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class GroupTitleCardView(context: Context, attrs: AttributeSet)
    : AppCompatTextView(context, attrs), ItemView<ResultsItemModel.GroupTitle> {

    override fun bindTo(model: ResultsItemModel.GroupTitle) {
        text = model.title
    }

    override fun bindTo(model: ResultsItemModel.GroupTitle, payloads: List<Any>) = super.bindTo(model, payloads)

    companion object {
        // Inflates with the parent so the layout params fit the list, but does not attach; the
        // cast only holds if the layout's root element is this class.
        fun create(parent: ViewGroup): GroupTitleCardView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_card_group_title, parent, false) as GroupTitleCardView
    }
}
