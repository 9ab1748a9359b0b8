/*
 * A single currency row shows the code as its title, the name as its subtitle and the checked flag
 * on a radio button. create inflates the row layout without attaching it to parent. The layout
 * root must be a CurrencyItemView, or the cast throws ClassCastException.
 */
package com.calbelor.ui.screen.profile.currency.item

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.calbelor.core.R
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

    companion object {
        fun create(parent: ViewGroup): CurrencyItemView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_currency_item_view, parent, false) as CurrencyItemView
        }
    }
}
