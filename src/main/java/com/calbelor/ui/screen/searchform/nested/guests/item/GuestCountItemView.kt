/*
 * Displays one guest-counter row with a title, a subtitle, a count and plus and minus buttons.
 * create inflates the row and stores the texts and callback. onAttachedToWindow puts them into the
 * views and wires the buttons. bindTo shows each new GuestCount; the row only reports a proposed
 * count and waits to be rebound.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.kotlin.format

class GuestCountItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ItemView<GuestViewModel.GuestCount> {

    lateinit var model: GuestViewModel.GuestCount

    lateinit var callback: (Int) -> Unit

    lateinit var titleValue: String

    lateinit var subTitleValue: String

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requireViewById<TextView>(R.id.guestTitle).text = titleValue
        requireViewById<TextView>(R.id.guestSubTitle).text = subTitleValue
        // The listeners read model at click time, so they use the latest bound count: with count
        // 2, plus reports 3 and minus reports 1. A click before any bindTo throws, because model
        // is lateinit.
        requireViewById<ImageButton>(R.id.increment).setOnClickListener { callback(model.count + 1) }
        requireViewById<ImageButton>(R.id.decrement).setOnClickListener { callback(model.count - 1) }
    }

    override fun bindTo(model: GuestViewModel.GuestCount) {
        this.model = model

        requireViewById<TextView>(R.id.count).text = model.count.format()

        requireViewById<ImageButton>(R.id.increment).isEnabled = model.incrementEnabled
        requireViewById<ImageButton>(R.id.decrement).isEnabled = model.decrementEnabled
    }
    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            title: String,
            subTitle: String,
            callback: (Int) -> Unit
        ): GuestCountItemView {
            val context = parent.context
            val layoutInflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout's root must be this class or the cast fails. Passing parent with false
            // gives the view the parent's layout params without attaching it.
            val view = layoutInflater.inflate(R.layout.hl_guests_picker_item, parent, false) as GuestCountItemView
            view.titleValue = title
            view.subTitleValue = subTitle
            view.callback = callback
            return view
        }
    }
}
