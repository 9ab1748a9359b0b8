/*
 * A card used as a fixed list header that binds no data; it is built only by inflating its layout,
 * so the XML supplies its look.
 */
package com.calbelor.ui.screen.search.gates.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class ProgressHeaderView(
    context: Context,
    attributeSet: AttributeSet
) : CardView(context, attributeSet),
    ItemView<Unit> {

    // Static header, nothing to bind
    override fun bindTo(model: Unit) {
    }

    companion object {
        /**
         * Inflates without attaching, so the list can add the view itself; the cast fails if the
         * layout's root is not this class.
         */
        fun create(parent: ViewGroup): ProgressHeaderView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_gates_progress_header, parent, false) as ProgressHeaderView
    }
}
