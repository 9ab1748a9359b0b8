/*
 * Renders a show-more button at the end of a list segment. create inflates the layout, casts its
 * root to this class and stores the click callback, so the callback must be assigned before any
 * tap. bindTo sets the button text and, on click, passes the item's segment id to the callback,
 * which lets the caller choose which segment to expand. The payload overload casts and forwards to
 * the bindTo helper.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.map.poi.ShowMoreListItem
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class ShowMoreFooterView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet),
    ItemView<Any> {

    companion object {
        fun create(parent: ViewGroup, onClick: (String) -> Unit): ShowMoreFooterView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_poi_scores_show_more, parent, false) as ShowMoreFooterView)
                .also { it.onClick = onClick }
    }
    /**
     * Only read when the button is tapped, so a view not built through create fails on the first
     * click.
     */
    lateinit var onClick: (String) -> Unit

    override fun bindTo(item: Any) {
        val model = item as ShowMoreListItem

        findViewById<AppCompatButton>(R.id.showMoreBtn).text = model.text
        // Replacing the listener on each bind makes a recycled footer report the segmentId of its
        // current item.
        findViewById<AppCompatButton>(R.id.showMoreBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onClick(model.segmentId)
            }
        })
    }

    override fun bindTo(item: Any, payloads: List<Any>) = bindTo(this, item as ShowMoreListItem, payloads)
}
