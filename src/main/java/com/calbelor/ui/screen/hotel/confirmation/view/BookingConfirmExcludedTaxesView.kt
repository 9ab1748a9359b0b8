/*
 * Renders the excluded-taxes row in a state chosen by the model subtype. `Taxes` shows a list of
 * title and price lines on a card background. `InfoNotFound` shows a hint naming the agency on a
 * transparent background. Every branch that draws sets the visibility of the title, hint and
 * container, and sets the background. This way a view rebound from one state to the other keeps
 * nothing from the previous state. `Empty` changes nothing.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.view.ViewGroup
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView

class BookingConfirmExcludedTaxesView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ItemView<BookingConfirmViewModel.ExcludedTaxesViewModel> {

    companion object {
        /**
         * Inflates unattached; the cast requires the layout root to be this class.
         */
        fun create(parent: ViewGroup): BookingConfirmExcludedTaxesView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_excluded_taxes_view, parent, false) as BookingConfirmExcludedTaxesView
    }


    override fun bindTo(model: BookingConfirmViewModel.ExcludedTaxesViewModel) {
        when (model) {
            is BookingConfirmViewModel.ExcludedTaxesViewModel.Taxes -> {
                findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.hintTextView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.taxesContainer).visibility = View.VISIBLE

                // Clears lines from an earlier bind first; without it, binding two taxes twice
                // would show four lines.
                findViewById<LinearLayout>(R.id.taxesContainer).removeAllViews()
                model.excludedTaxes.forEach { tax ->
                    val taxesContainer = findViewById<LinearLayout>(R.id.taxesContainer)
                    // The inflater is used with this view as parent only for layout params and no
                    // attach; the item is added to the container explicitly below.
                    val itemView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.hl_booking_confirm_excluded_tax_item_layout, this, false)
                    itemView.findViewById<TextView>(R.id.titleTextView).text = tax.title
                    itemView.findViewById<TextView>(R.id.priceTextView).text = tax.price
                    taxesContainer.addView(itemView)
                }
                // The background is set in each branch because a recycled view keeps whatever the
                // previous bind set.
                setBackgroundResource(R.color.card_background)
            }
            is BookingConfirmViewModel.ExcludedTaxesViewModel.InfoNotFound -> {
                findViewById<TextView>(R.id.titleTextView).visibility = View.GONE
                findViewById<TextView>(R.id.hintTextView).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.taxesContainer).visibility = View.GONE

                // The format string receives the model's agency name as its argument.
                findViewById<TextView>(R.id.hintTextView).text = getString(
                    R.string.hl_booking_confirm_excluded_taxes_info_not_found,
                    model.agencyName
                )
                // Transparent here, in contrast to the card background of the `Taxes` state.
                setBackgroundResource(android.R.color.transparent)
            }
            // The screen leaves an Empty model out of its rows.
            BookingConfirmViewModel.ExcludedTaxesViewModel.Empty -> Unit
        }
    }

}
