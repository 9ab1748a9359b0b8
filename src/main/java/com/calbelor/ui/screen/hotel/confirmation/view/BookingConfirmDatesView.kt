/*
 * Binds a dates model into three rows (guests, arrival and departure) that share one child layout
 * of icon, title and subtitle. Each row's children are looked up inside that row's container
 * through `apply`, because the three containers reuse the same child ids. Guest texts are shown as
 * given. Arrival and departure titles are format strings filled with the date printed without a
 * year.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import com.calbelor.utils.kotlin.printMediumDateWithoutYear
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.navigation.getDrawable
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView

class BookingConfirmDatesView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), ItemView<BookingConfirmViewModel.DatesViewModel> {

    companion object {
        /**
         * Inflates with the parent for layout params but does not attach; the cast needs the
         * layout's root element to be this class.
         */
        fun create(parent: ViewGroup): BookingConfirmDatesView =
            LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_dates_view, parent, false) as BookingConfirmDatesView
    }


    override fun bindTo(model: BookingConfirmViewModel.DatesViewModel) {
        // Inside `apply`, `findViewById` is the container's own, so `titleTextView` resolves to
        // this row's child and not to the first match in the whole view.
        findViewById<View>(R.id.guestsContainer).apply {
            findViewById<ImageView>(R.id.iconImageView)
                .setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_guests))
            findViewById<TextView>(R.id.titleTextView).text = model.guests
            findViewById<TextView>(R.id.subtitleTextView).text = model.guestsDetails
        }
        findViewById<View>(R.id.arrivalContainer).apply {
            findViewById<ImageView>(R.id.iconImageView)
                .setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_arrival))
            // The title format is filled with the arrival date, printed by
            // `printMediumDateWithoutYear` using the container's context.
            findViewById<TextView>(R.id.titleTextView).text = getString(
                R.string.hl_booking_confirm_arrival_title_format,
                model.arrival.printMediumDateWithoutYear(context)
            )
            findViewById<TextView>(R.id.subtitleTextView).text = model.arrivalDetails
        }
        findViewById<View>(R.id.departureContainer).apply {
            findViewById<ImageView>(R.id.iconImageView)
                .setImageDrawable(getDrawable(R.drawable.hl_ic_booking_confirm_departure))
            // Same pattern as arrival, with the departure format string and date.
            findViewById<TextView>(R.id.titleTextView).text = getString(
                R.string.hl_booking_confirm_departure_title_format,
                model.departure.printMediumDateWithoutYear(context)
            )
            findViewById<TextView>(R.id.subtitleTextView).text = model.departureDetails
        }
    }
}
