/*
 * Inflates a fixed card for the adjust-filters entry in the search results list; binding leaves
 * the view unchanged, so every instance looks the same.
 */
package com.calbelor.ui.screen.search.list.card.tough

import com.calbelor.R
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class AdjustFiltersCardView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs), ItemView<ResultsItemModel.AdjustFilters> {

    // Static card: the model carries nothing to display.
    override fun bindTo(model: ResultsItemModel.AdjustFilters) {
    }

    /**
     * Payload binds are passed to the ItemView default body, with nothing added here.
     */
    override fun bindTo(model: ResultsItemModel.AdjustFilters, payloads: List<Any>) = super.bindTo(model, payloads)

    companion object {
        // Inflates with the parent for its layout params without attaching; the cast needs the
        // layout's root element to be this class.
        fun create(parent: ViewGroup): AdjustFiltersCardView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_card_adjust_filters, parent, false) as AdjustFiltersCardView
    }
}
