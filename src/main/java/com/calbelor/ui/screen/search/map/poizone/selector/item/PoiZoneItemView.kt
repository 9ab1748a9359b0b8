/*
 * Renders one selector row by copying a model's checked flag into a radio button and its zone name
 * into a text view.
 */
package com.calbelor.ui.screen.search.map.poizone.selector.item

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView

class PoiZoneItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ItemView<PoiZoneItemModel> {

    companion object {
        fun create(parent: ViewGroup): PoiZoneItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing false leaves attaching to the parent. The cast fails unless the layout's
            // root is this class.
            return inflater.inflate(R.layout.hl_view_poi_zone_selector_item, parent, false) as PoiZoneItemView
        }
    }

    override fun bindTo(model: PoiZoneItemModel) {
        // The child views are looked up again on every bind.
        findViewById<RadioButton>(R.id.radioBtn).isChecked = model.checked
        findViewById<TextView>(R.id.poiZoneName).text = model.poiZone
    }
}
