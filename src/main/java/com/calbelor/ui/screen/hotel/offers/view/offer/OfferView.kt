/*
 * Renders one hotel offer row in the offers list and turns taps on it into OffersUiAction events.
 * create inflates the layout and injects the screen's relay. bindTo then copies a
 * ListItem.OfferListItem's OfferModel into the gate name, gate logo, guest count, room name, price
 * and option chips. The logo is reloaded through Fresco only when the gate changes, and the gate
 * name cross-fades to the logo once the image arrives. The click listener reads offerModel when
 * the tap happens, so it reports the most recently bound offer.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getColor
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider.Gravity
import com.calbelor.core.R.styleable
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersUiAction
import com.calbelor.utils.Animators
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class OfferView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ItemView<Any> {

    companion object {
        /**
         * Inflates the row; its actions go into the offers screen's relay.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<OffersUiAction>): OfferView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_view_offers_offer, parent, false) as OfferView)
                .also { it.uiActions = uiActions }
    }

    /**
     * Replaced on every bindTo; getLogoUrl and the click listener read it later, so neither may
     * run before the first bind.
     */
    lateinit var offerModel: OfferModel
    /**
     * Must be set, as create does, before any click, or the lateinit access throws.
     */
    lateinit var uiActions: PublishRelay<OffersUiAction>

    private val defaultPriceColor by lazy { getColor(R.color.hl_accent) }
    private val discountPriceColor by lazy { getColor(R.color.blue_00A6F4) }
    private val specialOfferPriceColor by lazy { getColor(R.color.red_B3D0021A) }
    private val gateLogoWidth by lazy { resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_width) }
    private val gateLogoHeight by lazy { resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_height) }

    init {
        context.theme.obtainStyledAttributes(attrs, styleable.OfferView, 0, 0)
            .apply { getBoolean(styleable.OfferView_showGateLogo, false) }
            .recycle()
    }

    /**
     * Builds the path from the night-mode folder, the logo pixel size and the gate file name; for
     * example gate 42 with an RTL model ends in "42--east.png", while LTR ends in "42--west.png".
     */
    private fun getLogoUrl(): String {
        val gateId = offerModel.gateId
        val gravity = if (offerModel.isRtl) Gravity.EAST else Gravity.WEST
        // Night mode uses a separate set of gate logos
        val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return Uri.Builder()
            .scheme("https")
            .authority("pics.avs.io")
            .appendPath(
                when (isNight) {
                    true -> "hl_gates_night"
                    false -> "hl_gates"
                }
            )
            .appendPath(gateLogoWidth.toString())
            .appendPath(gateLogoHeight.toString())
            .appendPath("$gateId--${gravity.name.lowercase()}.png")
            .toString()
    }

    override fun bindTo(model: Any) {
        model as ListItem.OfferListItem
        // Recycled rows still hold the previous offer's chips, and the loop below only adds chips,
        // so they are cleared first.
        findViewById<FlexboxLayout>(R.id.offerOptionsContainer).removeAllViews()
        // On the first bind the comparison value is 0, so any nonzero gate id triggers a logo
        // load.
        val previousGateId = if (this::offerModel.isInitialized) offerModel.gateId else 0
        offerModel = model.offerModel

        findViewById<TextView>(R.id.gateName).text = offerModel.gateName

        // Skips the network load and fade when a recycled row shows the same gate, so the logo
        // does not flicker.
        if (offerModel.gateId != previousGateId) {
            // The earlier cross-fade may have left the name faded out or INVISIBLE, so it is
            // restored to show while the new logo loads.
            findViewById<TextView>(R.id.gateName).apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            findViewById<SimpleDraweeView>(R.id.gateLogo).controller = Fresco.newDraweeControllerBuilder()
                .setUri(getLogoUrl())
                .setOldController(findViewById<SimpleDraweeView>(R.id.gateLogo).controller)
                .setControllerListener(
                    object : BaseControllerListener<Any>() {
                        // Runs once the final image is set, fading the logo in over the text name,
                        // which ends INVISIBLE so the layout keeps its space.
                        override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                            Animators.createCrossFadeAnimator(
                                findViewById<SimpleDraweeView>(R.id.gateLogo),
                                findViewById<TextView>(R.id.gateName),
                                hiddenState = View.INVISIBLE
                            ).start()
                        }
                    }
                )
                .build()
        }

        findViewById<GuestCountView>(R.id.guests).bindTo(offerModel.adults, offerModel.kids)
        // Both specs are 0, which is UNSPECIFIED, so the view reports its natural width even
        // before layout has run.
        findViewById<GuestCountView>(R.id.guests).measure(0, 0)

        // Indent the room name so it starts after the guest count view
        findViewById<TextView>(R.id.roomName).text = SpannableString(offerModel.roomName).apply {
            // Only the first line is indented by the measured width; with a 48 px guest view, the
            // first line starts 48 px in and wrapped lines start at the left edge.
            val span = LeadingMarginSpan.Standard(findViewById<GuestCountView>(R.id.guests).measuredWidth, 0)
            setSpan(span, 0, this.length, 0)
        }

        findViewById<TextView>(R.id.priceView).text = offerModel.price
        // SPECIAL_OFFER gets the flash icon and the special color, DISCOUNT gets the discount
        // color, and every other type gets the accent color.
        findViewById<ImageView>(R.id.flashIcon).visibility =
            if (offerModel.offerType == OfferType.SPECIAL_OFFER) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.priceView).setTextColor(
            when (offerModel.offerType) {
                OfferType.SPECIAL_OFFER -> specialOfferPriceColor
                OfferType.DISCOUNT -> discountPriceColor
                else -> defaultPriceColor
            }
        )

        for (option in offerModel.options) {
            findViewById<FlexboxLayout>(R.id.offerOptionsContainer).addView(
                OptionView.create(findViewById<FlexboxLayout>(R.id.offerOptionsContainer))
                    .apply { bindTo(option) }
            )
        }

        // Set again on each bind; the anonymous listener reads offerModel at tap time, not when it
        // is created.
        setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    uiActions.accept(
                        if (offerModel.isOutdated()) {
                            OffersUiAction.OnOutdatedOfferClicked(
                                offerModel.roomId,
                                offerModel.gateId,
                                offerModel.expirationTimeout,
                                offerModel.timestamp,
                            )
                        } else {
                            OffersUiAction.OnBook(offerModel.offerId)
                        }
                    )
                }
            }
        )
    }

    override fun bindTo(model: Any, payloads: List<Any>) {
        model as ListItem.OfferListItem
        // Partial rebinds pass the payloads to the imported bindTo helper instead of redoing the
        // full bind above.
        bindTo(this, model, payloads)
    }

}
