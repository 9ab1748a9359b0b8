package com.calbelor.ui.screen.search.gates.item

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.calbelor.ui.view.recycler.ItemView

/**
 * Only the two-argument constructor exists, so it must be inflated from XML.
 */
class ProgressHeaderView(
    context: Context,
    attributeSet: AttributeSet
) : CardView(context, attributeSet),
    ItemView<Unit> {

    // Static header, nothing to bind
    override fun bindTo(model: Unit) {
    }
}
