/*
 * Shows the price breakdown row on the booking confirmation screen, built from a
 * PriceDetailsViewModel. bindTo rebuilds the included price lines, colours the total by offer
 * type, and shows either a previous-price note or a special-offer block. When a currency is given,
 * it also shows a change-currency button. A click on that button is not handled here: it is pushed
 * into the relay that create() attaches.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getString
import cyvatix.common.ui.util.MonkeySafeClickListener

import com.calbelor.R
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BookingConfirmPriceDetailsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ItemView<BookingConfirmViewModel.PriceDetailsViewModel> {

    companion object {
        /**
         * Inflates the row; its actions go into the screen's relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<BookingConfirmView.Action>): BookingConfirmPriceDetailsView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_price_details_view, parent, false) as BookingConfirmPriceDetailsView)
                .also { it.viewActions = viewActions }
    }
    /**
     * Set by create(). Because it is lateinit, reading it before it is assigned throws, and that
     * would happen on a currency click for a view inflated some other way.
     */
    lateinit var viewActions: PublishRelay<BookingConfirmView.Action>

    /**
     * Each colour is looked up once per view, on first use, and reused on later binds.
     */
    private val discountPriceColor by lazy { getColor(R.color.blue_00A6F4) }
    private val specialOfferPriceColor by lazy { getColor(R.color.red_B3D0021A) }
    private val defaultPriceColor by lazy { getColor(R.color.hl_accent) }

    override fun bindTo(model: BookingConfirmViewModel.PriceDetailsViewModel) {
        // Cleared first because the row can be bound again with a new model; without this, tax
        // lines from the previous bind would pile up.
        findViewById<LinearLayout>(R.id.taxesContainer).removeAllViews()
        model.priceParts.forEach {
            // Each price part gets its own row, inflated unattached and then added to the
            // container in list order; an empty priceParts leaves the container empty.
            val itemView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_booking_confirm_included_tax_item_layout, this, false).apply {
                    findViewById<TextView>(R.id.titleTextView).text = it.title
                    findViewById<TextView>(R.id.priceTextView).text = it.price
                }
            findViewById<LinearLayout>(R.id.taxesContainer).addView(itemView)
        }
        findViewById<TextView>(R.id.fullPriceTextView).text = model.price
        findViewById<TextView>(R.id.fullPriceTextView).setTextColor(getFullPriceColor(model.offerType))

        val priceBeforeDiscount = model.priceBeforeDiscount
        // The note needs both a non-null old price and a DISCOUNT offer. For example, nights = 3
        // picks the plural form for 3 and formats it with (priceBeforeDiscount, 3). Both branches
        // set visibility, so a reused row never keeps an earlier model's state.
        if (priceBeforeDiscount != null && model.offerType == OfferType.DISCOUNT) {
            findViewById<View>(R.id.discountContainer).apply {
                findViewById<TextView>(R.id.discountMessage).text = resources.getQuantityString(R.plurals.hl_prev_price, model.nights, priceBeforeDiscount, model.nights)
                isVisible = true
            }
        } else {
            findViewById<View>(R.id.discountContainer).isGone = true
        }
        findViewById<View>(R.id.specialOfferContainer).isVisible = model.offerType == OfferType.SPECIAL_OFFER

        val currency = model.currency
        // With no currency the button is hidden; otherwise its label embeds the currency and
        // clicks emit OnCurrencyChangeClick.
        if (currency == null) {
            findViewById<TextView>(R.id.changeCurrencyButton).isGone = true
        } else {
            findViewById<TextView>(R.id.changeCurrencyButton).apply {
                isVisible = true
                text = this@BookingConfirmPriceDetailsView.getString(R.string.hl_booking_confirm_change_currency_on, currency)
                setOnClickListener(object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        viewActions.accept(BookingConfirmView.Action.OnCurrencyChangeClick)
                    }
                })
            }
        }
    }

    override fun bindTo(model: BookingConfirmViewModel.PriceDetailsViewModel, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    /**
     * DEFAULT and AGGREGATED_OFFER share the accent colour; DISCOUNT and SPECIAL_OFFER each get
     * their own.
     */
    private fun getFullPriceColor(type: OfferType) = when (type) {
        OfferType.DEFAULT, OfferType.AGGREGATED_OFFER -> defaultPriceColor
        OfferType.DISCOUNT -> discountPriceColor
        OfferType.SPECIAL_OFFER -> specialOfferPriceColor
    }
}
