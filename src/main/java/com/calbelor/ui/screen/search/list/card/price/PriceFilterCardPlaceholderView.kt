package com.calbelor.ui.screen.search.list.card.price

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

/**
 * The two-argument constructor lets this view be inflated from XML layouts.
 */
class PriceFilterCardPlaceholderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ItemView<ResultsItemModel.PriceFilterPlaceholder> {

    // The placeholder has no data to show
    override fun bindTo(model: ResultsItemModel.PriceFilterPlaceholder) {
    }
}
