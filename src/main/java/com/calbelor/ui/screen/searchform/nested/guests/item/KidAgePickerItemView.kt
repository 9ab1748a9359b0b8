/*
 * Shows one child's age row and reports each change as (id, new age) through callback. The new
 * value is shown only when bindTo runs again.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getQuantityString
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView

class KidAgePickerItemView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set),
    ItemView<GuestViewModel.KidAge> {

    private lateinit var model: GuestViewModel.KidAge

    lateinit var callback: (Int, Int) -> Unit

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wired once after inflation, and model is read at click time: for id 1 and age 5, plus
        // reports (1, 6). callback must be set and a model bound before any click.
        requireViewById<ImageButton>(R.id.increment).setOnClickListener { callback(model.id, model.age + 1) }
        requireViewById<ImageButton>(R.id.decrement).setOnClickListener { callback(model.id, model.age - 1) }
    }

    override fun bindTo(model: GuestViewModel.KidAge) {
        this.model = model
        // Ids start at zero, so id 0 is shown with the number 1.
        requireViewById<TextView>(R.id.kidTitle).text = context.getString(R.string.hl_guests_kid_id, (model.id + 1))
        // Age 0 gets its own string. Other ages use the plural resource, with the age as both the
        // quantity and the format argument.
        requireViewById<TextView>(R.id.count).text = if (model.age == 0) getString(R.string.hl_guests_age_zero)
        else getQuantityString(R.plurals.hl_guests_age, model.age, model.age)

        requireViewById<ImageButton>(R.id.increment).isEnabled = model.incrementEnabled
        requireViewById<ImageButton>(R.id.decrement).isEnabled = model.decrementEnabled
    }

}
