/*
 * Recycler item for the initial best-offer card, showing the title, price, progress and the offers
 * and book buttons. Its button taps are pushed into uiActions as BestOfferView actions. bindTo
 * fills the views from a BestOfferModel.BestOfferInitial each time the item is bound.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BestOfferInitialContentView(context: Context, attributeSet: AttributeSet)
    : ConstraintLayout(context, attributeSet), ItemView<BestOfferModel.BestOfferInitial> {

    /**
     * This must be assigned before any tap. Otherwise the click handlers throw
     * UninitializedPropertyAccessException.
     */
    lateinit var uiActions: PublishRelay<Any>

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatButton>(R.id.offersBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(BestOfferView.Actions.OnShowOffers(false, referrer = RoomSelectReferrer.DEFAULT_OFFER))
            }
        })

        findViewById<AppCompatButton>(R.id.bookBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(BestOfferView.Actions.OnBookLoading)
            }
        })
    }

    override fun bindTo(model: BestOfferModel.BestOfferInitial) {
        // The per-night flag wins. Otherwise the plural resource is chosen by nights and formatted
        // with it, so nights = 3 picks the plural form with 3 in the text.
        findViewById<TextView>(R.id.bestOfferTitle).text = when {
            model.perNight -> resources.getString(R.string.hl_best_price_per_night)
            else -> resources.getQuantityString(R.plurals.hl_best_offer_title, model.nights, model.nights)
        }
        findViewById<PriceGroupView>(R.id.priceGroup).visibility = if (model.price.isEmpty()) View.VISIBLE else View.GONE
        findViewById<PriceGroupView>(R.id.priceGroup).bindTo(model.priceGroup, model.currencySign)
        findViewById<TextView>(R.id.price).visibility = if (model.price.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.price).text = model.price
        // The progress is scaled to the bar's max and truncated: max 100 and progress 0.425 give
        // 42.
        findViewById<ProgressBar>(R.id.progressBar).progress =
                (findViewById<ProgressBar>(R.id.progressBar).max * model.progress).toInt()
        // The label is changed only when the flag is true; otherwise the button keeps whatever
        // text it already has.
        if (model.useNewOffersButtonName) {
            findViewById<AppCompatButton>(R.id.offersBtn).setText(R.string.hl_hotel_all_rooms_btn)
        }
        // Both action buttons share one visibility flag.
        findViewById<AppCompatButton>(R.id.offersBtn).visibility = if (model.shouldShowActionButtons) View.VISIBLE else View.GONE
        findViewById<AppCompatButton>(R.id.bookBtn).visibility = if (model.shouldShowActionButtons) View.VISIBLE else View.GONE
    }
}
