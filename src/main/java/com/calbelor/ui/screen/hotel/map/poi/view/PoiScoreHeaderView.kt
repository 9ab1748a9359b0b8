/*
 * Renders a section header in the points-of-interest list. create inflates and casts the layout,
 * and bindTo sets the title and switches between first-header and later-header styling. The
 * payload overload casts to HeaderListItem and forwards to the bindTo helper.
 */
package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calbelor.R
import com.calbelor.ui.screen.hotel.map.poi.HeaderListItem
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.recycler.ItemView

class PoiScoreHeaderView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
    ItemView<Any> {

    companion object {
        fun create(parent: ViewGroup): PoiScoreHeaderView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_view_poi_scores_header, parent, false) as PoiScoreHeaderView
    }

    override fun bindTo(item: Any) {
        val model = item as HeaderListItem
        findViewById<TextView>(R.id.titleTextView).text = model.text
        // The logo is hidden only on the first header and shown on every later one.
        findViewById<ImageView>(R.id.logoImageView).isVisible = !model.isFirst
        // The first header gets 0 top and 10dp bottom padding. Every later header gets 30dp top
        // and 0 bottom padding, which separates it from the section above. Start and end padding
        // stay as the layout set them.
        if (model.isFirst) {
            setPaddingRelative(
                paddingStart,
                0,
                paddingEnd,
                context.dpToPx(10)
            )
        } else {
            setPaddingRelative(
                paddingStart,
                context.dpToPx(30),
                paddingEnd,
                0
            )
        }
    }

    override fun bindTo(item: Any, payloads: List<Any>) {
        bindTo(this, item as HeaderListItem, payloads)
    }
}
