/*
 * Renders one POI zone row by copying the model's checked flag into the radio button and its name
 * into the text view.
 */
package com.calbelor.ui.screen.map.poizone.selector.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class PoiZoneItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<PoiZoneItemModel> {
    /**
     * Both child views are looked up by id on every bind, so the layout must contain radioBtn and
     * poiZoneName.
     */
    override fun bindTo(model: PoiZoneItemModel) {
        findViewById<RadioButton>(R.id.radioBtn).isChecked = model.checked
        findViewById<TextView>(R.id.poiZoneName).text = model.poiZone
    }

    /**
     * Adds no payload handling of its own and defers to ItemView.
     */
    override fun bindTo(model: PoiZoneItemModel, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

}
