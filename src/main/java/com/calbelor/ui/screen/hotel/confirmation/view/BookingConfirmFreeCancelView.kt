/*
 * Binds the free-cancellation row. A `Content` model writes its text into the hint description
 * inside the hint container. `Empty` does nothing, so text from an earlier bind stays in place.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbelor.R
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView

class BookingConfirmFreeCancelView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ItemView<BookingConfirmViewModel.FreeCancelViewModel> {

    companion object {
        /**
         * Inflates unattached; the cast requires the layout root to be this class.
         */
        fun create(parent: ViewGroup): BookingConfirmFreeCancelView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_free_cancel_view, parent, false) as BookingConfirmFreeCancelView
    }

    override fun bindTo(model: BookingConfirmViewModel.FreeCancelViewModel) {
        when (model) {
            is BookingConfirmViewModel.FreeCancelViewModel.Content -> {
                // `hintDescription` is looked up inside `freeCancelHintContainer`, not across the
                // whole row.
                findViewById<View>(R.id.freeCancelHintContainer)
                    .findViewById<TextView>(R.id.hintDescription).text = model.text
            }
            BookingConfirmViewModel.FreeCancelViewModel.Empty -> Unit
        }
    }

}
