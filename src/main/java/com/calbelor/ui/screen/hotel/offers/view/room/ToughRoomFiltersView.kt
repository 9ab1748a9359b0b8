/*
 * Binds the row shown for tough filters in the offers list. Its only behavior is a reset button
 * that emits a reset-filters action into the relay injected by create.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Unlike the other room rows, this constructor accepts a null AttributeSet.
 */
class ToughRoomFiltersView(
    context: Context,
    set: AttributeSet?
) : LinearLayout(context, set), ItemView<Any> {

    companion object {
        /**
         * Inflates the row; its actions go into the offers screen's relay.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<OffersUiAction>): ToughRoomFiltersView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_offers_tough_filters, parent, false) as ToughRoomFiltersView)
                .also { it.uiActions = uiActions }
    }

    /**
     * Set by create; a click before it is assigned throws.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(item: Any) {
        // The item carries nothing used here; the cast only rejects items of another type with a
        // ClassCastException.
        item as ListItem.ToughFiltersListItem

        // The listener holds no item data, so rebinding only swaps in an equivalent one.
        findViewById<TextView>(R.id.resetFiltersButton).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    uiActions.accept(OffersUiAction.OnResetFiltersClick)
                }
            }
        )
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        item as ListItem.ToughFiltersListItem
        bindTo(this, item, payloads)
    }
}
