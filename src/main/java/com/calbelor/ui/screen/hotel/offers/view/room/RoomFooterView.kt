/*
 * Binds a room footer row in the offers list: an optional show-more button whose tap emits a
 * toggle-expand action for the row's room type, and an optional divider. create inflates it and
 * injects the screen's action relay, and bindTo then fills it from the item.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class RoomFooterView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet),
    ItemView<Any> {

    companion object {
        /**
         * Inflates the row; its actions go into the offers screen's relay.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<OffersUiAction>): RoomFooterView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_offers_room_footer, parent, false) as RoomFooterView)
                .also { it.uiActions = uiActions }
    }

    /**
     * Must be assigned before any click, as create does; reading it while unset throws.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    override fun bindTo(item: Any) {
        // Any item other than a RoomFooterListItem fails here with a ClassCastException; after
        // this line the item is smart-cast.
        item as ListItem.RoomFooterListItem

        if (item.text != null) {
            findViewById<AppCompatButton>(R.id.showMoreBtn).text = item.text
        }
        // Null text hides the button as GONE and shows the Space stub instead, while non-null text
        // does the reverse, so exactly one of the two is visible.
        findViewById<AppCompatButton>(R.id.showMoreBtn).isVisible = item.text != null
        findViewById<Space>(R.id.showMoreBtnStub).isVisible = item.text == null
        // The listener is replaced on every bind, so a recycled row reports the room type id of
        // the item it now shows.
        findViewById<AppCompatButton>(R.id.showMoreBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(OffersUiAction.OnToggleExpandClick(item.roomTypeId))
            }
        })
        findViewById<View>(R.id.divider).isVisible = item.hasDivider
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        item as ListItem.RoomFooterListItem
        bindTo(this, item, payloads)
    }
}
