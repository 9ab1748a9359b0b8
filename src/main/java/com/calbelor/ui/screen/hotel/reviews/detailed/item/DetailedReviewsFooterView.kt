/*
 * Renders the list footer: a button labelled with the gate's name that reports an
 * OnGateReviewsClick for that gate into the screen's action relay. Instances must come from
 * create, which inflates the layout and hands over the relay before any click can happen.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel.Item
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class DetailedReviewsFooterView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ItemView<Item.Footer> {

    /**
     * This is set only by create. A click on a view inflated any other way would throw, because
     * the property is still uninitialized.
     */
    private lateinit var viewActions: PublishRelay<ScreenAction>

    override fun bindTo(model: Item.Footer) {
        val gate = model.gate

        findViewById<AppCompatButton>(R.id.allReviewsBtn).text =
            context.getString(R.string.hl_all_reviews_gate_btn, gate.name)
        // The listener is replaced on every bind, so a recycled view reports the gate of its
        // latest model rather than the one it was first bound to.
        findViewById<AppCompatButton>(R.id.allReviewsBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ScreenAction.OnGateReviewsClick(gate))
            }
        })
    }

    companion object {
        fun create(parent: ViewGroup, screenActions: PublishRelay<ScreenAction>): DetailedReviewsFooterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_detailed_reviews_footer, parent, false) as DetailedReviewsFooterView)
                .also { it.viewActions = screenActions }
    }
}
