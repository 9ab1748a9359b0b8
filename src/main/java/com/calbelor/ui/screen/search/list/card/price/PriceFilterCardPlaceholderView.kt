/*
 * Loading placeholder card for the price filter in the results list; it shows no data and only
 * runs a shimmer.
 */
package com.calbelor.ui.screen.search.list.card.price

import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import android.view.ViewGroup
import android.view.LayoutInflater
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView

class PriceFilterCardPlaceholderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ItemView<ResultsItemModel.PriceFilterPlaceholder> {

    // The placeholder has no data to show
    override fun bindTo(model: ResultsItemModel.PriceFilterPlaceholder) {
    }

    /**
     * The inflated layout's root must be this class, otherwise the cast throws ClassCastException;
     * attachToRoot is false, so the caller adds the view.
     */
    companion object {
        /**
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, shimmerAnimator: ValueAnimator): PriceFilterCardPlaceholderView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_card_price_filter_placeholder, parent, false) as PriceFilterCardPlaceholderView)
                .also {
                    // Assigning the given animator means the shimmer's timing is driven by whoever
                    // owns that animator.
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
