/*
 * Row view for a gate list: bindTo copies the model's checked flag onto the radio button and the
 * gate's name onto the label.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class ReviewGateItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<ReviewGateItemModel> {

    /**
     * Looks up both children by id on every bind, so the inflated layout must contain radioBtn and
     * gateName.
     */
    override fun bindTo(model: ReviewGateItemModel) {
        findViewById<RadioButton>(R.id.radioBtn).isChecked = model.checked
        findViewById<TextView>(R.id.gateName).text = model.gate.name
    }
}
