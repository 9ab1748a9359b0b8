/*
 * Shows the currently selected gate as a filter label and, when tapped, emits OnGateLabelClick
 * carrying the whole bound item. The click listener is attached once after inflation and reads the
 * latest bound data, while create supplies the action relay.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class DetailedReviewsGateSelectorView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<Item.GateSelector> {

    /**
     * Null until the first bindTo, then overwritten on each bind, so recycled rows carry their
     * newest item.
     */
    private var data: Item.GateSelector? = null
    private var screenActions: PublishRelay<ScreenAction>? = null

    override fun bindTo(model: Item.GateSelector) {
        data = model

        findViewById<FilterLabelView>(R.id.labelView).text = model.selectedGate.name
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is installed once here rather than in bindTo, so it must read the fields at
        // click time instead of capturing a model.
        findViewById<FilterLabelView>(R.id.labelView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // A tap before binding, or on a view not made by create, is silently ignored
                // instead of emitting an action.
                val safeData = data ?: return
                val safeScreenActions = screenActions ?: return
                safeScreenActions.accept(ScreenAction.OnGateLabelClick(safeData))
            }
        })
    }

    companion object {
        fun create(parent: ViewGroup, screenActions: PublishRelay<ScreenAction>): DetailedReviewsGateSelectorView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_detailed_reviews_gate_selector, parent, false) as DetailedReviewsGateSelectorView)
                .also { it.screenActions = screenActions }
    }
}
