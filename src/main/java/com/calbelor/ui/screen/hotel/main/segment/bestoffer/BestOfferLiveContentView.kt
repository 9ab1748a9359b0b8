/*
 * Fills a best-offer card with a live offer: a progress bar, the title, the price, the room photo,
 * the guest count, the room name, the option chips and two buttons. Taps on the photo or the
 * buttons are sent to the shared uiActions relay as BestOfferView.Actions. Both uiActions and
 * model are lateinit, so uiActions must be set before any tap, and bindTo must run before the book
 * button is tapped.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.offers.view.offer.GuestCountView
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BestOfferLiveContentView(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet), ItemView<BestOfferModel.BestOfferLive> {

    /**
     * Receives every action this card emits. It has to be assigned from outside before any tap
     * reaches a listener.
     */
    lateinit var uiActions: PublishRelay<Any>
    /**
     * The last model that was fully bound. The book listener reads it at tap time, so a tap sends
     * the current offer.
     */
    lateinit var model: BestOfferModel.BestOfferLive

    override fun bindTo(model: BestOfferModel.BestOfferLive) {
        // This runs before the early return, so the progress keeps updating even when the rest is
        // skipped. For example, with max 100 and progress 0.4, the bar shows 40.
        findViewById<ProgressBar>(R.id.progressBar).progress =
            (findViewById<ProgressBar>(R.id.progressBar).max * model.progress).toInt()

        // Skip rebinding when the same offer is already shown
        if (this::model.isInitialized &&
            this.model.offerModel.offerId == model.offer.run { roomId + gate.id * 37 }
        ) return

        this.model = model

        findViewById<TextView>(R.id.bestOfferTitle).text =
            if (model.offerModel.perNight) resources.getString(R.string.hl_best_price_per_night)
            else resources.getQuantityString(
                R.plurals.hl_best_offer_title,
                model.offerModel.nights,
                model.offerModel.nights
            )
        // Only one price view is shown at a time: the grouped price when the text price is empty,
        // and the text price otherwise.
        findViewById<PriceGroupView>(R.id.priceGroup).apply {
            isVisible = model.offerModel.price.isEmpty()
        }
        findViewById<PriceGroupView>(R.id.priceGroup).bindTo(model.priceGroup, model.currencySign)

        findViewById<TextView>(R.id.price).apply {
            isVisible = model.offerModel.price.isNotEmpty()
        }
        findViewById<TextView>(R.id.price).text = model.offerModel.price

        // The listener is set again on each full bind, so it captures the photos of the current
        // model.
        findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(
                    BestOfferView.Actions.OnShowPhotos(
                        model.offerModel.roomType, model.roomPhotos
                    )
                )
            }
        })

        findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).bindTo(
            when {
                // The card falls back to Empty only when there is neither a hotel photo nor a room
                // photo. Otherwise it shows the first room photo, or null, along with the total
                // photo count.
                model.hotelPhotoId == null && model.roomPhotos.isEmpty() -> RoomPhotoModel.Empty
                else -> RoomPhotoModel.Content(
                    model.hotelPropertyType, model.hotelPhotoId, model.roomPhotos.getOrNull(0),
                    model.roomPhotos.size
                )
            }
        )

        findViewById<GuestCountView>(R.id.guests).bindTo(model.offerModel.adults, model.offerModel.kids)

        // The guest view is measured here so that measuredWidth is known before layout, because
        // the span below needs it.
        findViewById<GuestCountView>(R.id.guests).measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        // The room name's first line is indented by the guest view's width, and later lines start
        // at zero, so the name wraps beside the guest count.
        findViewById<TextView>(R.id.roomName).text = SpannableString(model.offerModel.roomName).apply {
            setSpan(
                LeadingMarginSpan.Standard(findViewById<GuestCountView>(R.id.guests).measuredWidth, 0),
                0, length, 0
            )
        }

        findViewById<FlexboxLayout>(R.id.offerOptionsContainer).apply {
            // Old chips are cleared first so that rebinding does not stack options from an earlier
            // offer.
            removeAllViews()
        }.also {
            model.offerModel.options.forEach { optionModel ->
                it.addView(OptionView.create(it).apply {
                    bindTo(optionModel)
                })
            }
        }

        if (model.useNewOffersButtonName) {
            findViewById<AppCompatButton>(R.id.offersBtn).setText(R.string.hl_hotel_all_rooms_btn)
        }

        findViewById<AppCompatButton>(R.id.offersBtn).apply {
            isVisible = model.shouldShowButtons
        }

        findViewById<AppCompatButton>(R.id.bookBtn).apply {
            isVisible = model.shouldShowButtons
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These listeners are attached once after inflation rather than on every bind, since they
        // read uiActions and model only when tapped.
        findViewById<AppCompatButton>(R.id.offersBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(
                    BestOfferView.Actions.OnShowOffers(false, referrer = RoomSelectReferrer.DEFAULT_OFFER)
                )
            }
        })
        findViewById<AppCompatButton>(R.id.bookBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(
                    BestOfferView.Actions.OnBook(
                        model.offer,
                        RoomSelectReferrer.DEFAULT_OFFER
                    )
                )
            }
        })
    }

}
