/*
 * Binds a currency model to a row layout, putting the code in the title, the name in the subtitle
 * and the selection state on the radio button. Each child is looked up by id on every bind.
 */
package com.calbelor.feature.profile.currency.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.recycler.ItemView

class CurrencyItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ItemView<CurrencyItemModel> {

    override fun bindTo(model: CurrencyItemModel) {
        findViewById<TextView>(R.id.titleView).text = model.code
        findViewById<TextView>(R.id.subtitleView).text = model.name
        findViewById<RadioButton>(R.id.radioBtn).isChecked = model.checked
    }

    /**
     * Hands partial-update binding to the shared bindTo helper, along with this view and the
     * payload list.
     */
    override fun bindTo(model: CurrencyItemModel, payloads: List<Any>) {
        bindTo(this, model, payloads)
    }
}
