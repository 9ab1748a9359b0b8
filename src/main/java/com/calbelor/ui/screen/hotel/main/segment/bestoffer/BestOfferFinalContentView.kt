/*
 * Renders the final best-offer card for a hotel, covering the title, gate logo and name, room
 * photo, guest count, room name, price, options, upsale list, discount and special-offer banners,
 * search time and action buttons. The public bindTo passes the nested OfferModel to a private
 * overload. That overload reads the BestOfferFinal fields through `with` and pushes every user
 * action into bestOfferActions. The previously bound model is kept so the gate logo is reloaded
 * only when the gate changes. The composite disposable is reset on each bind, and bestOfferActions
 * must be assigned before the first bind.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getDrawable
import cyvatix.common.navigation.getString
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.offers.view.offer.GuestCountView
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleView
import com.calbelor.utils.Animators
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Takes resetCompositeDisposable and keepUntilDestroy from the CompositeDisposableComponent.Impl
 * delegate.
 */
class BestOfferFinalContentView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet), ItemView<BestOfferModel.BestOfferFinal>,
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * The logo size in pixels becomes two path segments of the logo URL, so the image is requested
     * at the size the view shows.
     */
    private val gateLogoWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_width) }
    private val gateLogoHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_height) }

    /**
     * One price color per offer type, resolved on first use and picked in the price block below.
     */
    private val defaultPriceColor by lazy { getColor(R.color.hl_accent) }
    private val discountPriceColor by lazy { getColor(R.color.blue_00A6F4) }
    private val specialOfferPriceColor by lazy { getColor(R.color.red_B3D0021A) }

    /**
     * Receives every action from this card; the upsale subscription reads it as a bound reference
     * during bindTo, so it must be set before any bind.
     */
    lateinit var bestOfferActions: PublishRelay<Any>

    /**
     * The model from the last bind; its gateId decides whether the logo is reloaded.
     */
    private var bestOfferModel: BestOfferModel.BestOfferFinal? = null

    override fun bindTo(model: BestOfferModel.BestOfferFinal) {
        val offerModel = model.offerModel
        bindTo(model, offerModel)
    }

    /**
     * Inside `with`, unqualified names such as roomPhotos, upsaleModel and the show flags come
     * from BestOfferFinal, while `model` is the OfferModel. The reset comes first so the upsale
     * subscription from the previous bind stops forwarding events.
     */
    private fun bindTo(bestOfferModel: BestOfferModel.BestOfferFinal, model: OfferModel) = with(bestOfferModel) {
        resetCompositeDisposable()

        // A per-night offer gets a fixed title; otherwise nights picks the plural form and fills
        // it, so 3 nights formats the "3" form with 3.
        val title = if (model.perNight) {
            resources.getString(R.string.hl_best_price_per_night)
        } else {
            resources.getQuantityString(
                R.plurals.hl_best_offer_title,
                model.nights,
                model.nights
            )
        }
        findViewById<TextView>(R.id.bestOfferTitle).text = title
        findViewById<FlexboxLayout>(R.id.offerOptionsContainer).removeAllViews()
        // With no earlier model this defaults to 0, so a first bind whose gateId is also 0 skips
        // the logo load.
        val previousGateId = this@BestOfferFinalContentView.bestOfferModel?.offerModel?.gateId ?: 0
        this@BestOfferFinalContentView.bestOfferModel = bestOfferModel
        // The gate logo is reloaded only when the gate changes
        if (previousGateId != model.gateId) {
            // The name is made fully visible again because the cross-fade of the last load may
            // have changed its alpha and visibility.
            findViewById<TextView>(R.id.gateName).apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            val logoGravity = if (model.isRtl) ImageUrlProvider.Gravity.EAST else ImageUrlProvider.Gravity.WEST
            // uiMode is masked so that only the night bits are compared.
            val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            val logoUrl = Uri.Builder()
                .scheme("https")
                .authority("images.example")
                .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
                .appendPath(gateLogoWidth.toString())
                .appendPath(gateLogoHeight.toString())
                .appendPath("${model.gateId}--${logoGravity.name.toLowerCase()}.png")
                .toString()
            // Passing the current controller as the old one lets Fresco reuse it instead of
            // building a fresh one per bind.
            findViewById<SimpleDraweeView>(R.id.gateLogo).controller = Fresco.newDraweeControllerBuilder()
                .setUri(logoUrl)
                .setOldController(findViewById<SimpleDraweeView>(R.id.gateLogo).controller)
                .setControllerListener(object : BaseControllerListener<Any>() {
                    // Runs only after the logo has loaded, cross-fading between logo and name with
                    // INVISIBLE as the hidden state, so the hidden view keeps its layout space.
                    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                        Animators.createCrossFadeAnimator(
                            findViewById<SimpleDraweeView>(R.id.gateLogo),
                            findViewById<TextView>(R.id.gateName),
                            hiddenState = View.INVISIBLE
                        ).start()
                    }
                })
                .build()
        }
        findViewById<TextView>(R.id.gateName).text = model.gateName
        // A fractional availableRooms is truncated by toInt, and a null count leaves the text
        // empty and the view hidden.
        findViewById<TextView>(R.id.singleRoomView).isVisible = model.availableRooms != null
        findViewById<TextView>(R.id.singleRoomView).text = model.availableRooms?.toInt()?.let {
            resources.getQuantityString(R.plurals.hl_hotel_offers_single_room, it, it)
        }.orEmpty()
        findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                bestOfferActions.accept(BestOfferView.Actions.OnShowPhotos(model.roomType, roomPhotos))
            }
        })
        // Empty only when there is neither a hotel photo id nor any room photo; otherwise the
        // first room photo may be null while hotelPhotoId carries the preview.
        val roomPhotoModel = if (hotelPhotoId == null && roomPhotos.isEmpty()) {
            RoomPhotoModel.Empty
        } else {
            RoomPhotoModel.Content(
                hotelPropertyType,
                hotelPhotoId,
                roomPhotos.getOrNull(0),
                roomPhotos.size
            )
        }
        findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).bindTo(roomPhotoModel)
        with(findViewById<GuestCountView>(R.id.guests)) {
            bindTo(model.adults, model.kids)
            // save width to apply margin to the room name
            measure(0, 0)
        }

        with(findViewById<TextView>(R.id.roomName)) {
            text = SpannableString(model.roomName).apply {
                // Indents only the first line of the room name by the guest view's width; later
                // lines get a margin of 0.
                val indent = LeadingMarginSpan.Standard(
                    this@BestOfferFinalContentView.findViewById<GuestCountView>(R.id.guests).measuredWidth,
                    0
                )
                setSpan(indent, 0, length, 0)
            }
        }
        with(findViewById<TextView>(R.id.priceView)) {
            // The `when` is used as a value, so each OfferType case needs a color here.
            setTextColor(
                when (model.offerType) {
                    OfferType.DEFAULT, OfferType.AGGREGATED_OFFER -> defaultPriceColor
                    OfferType.DISCOUNT -> discountPriceColor
                    OfferType.SPECIAL_OFFER -> specialOfferPriceColor
                }
            )
            text = model.price
            // Sets the flash icon at the start only for special offers and passes the current top,
            // end and bottom drawables back unchanged.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (model.offerType != OfferType.SPECIAL_OFFER) {
                    null
                } else {
                    this@BestOfferFinalContentView.getDrawable(R.drawable.hl_ic_flash)
                },
                compoundDrawablesRelative[1],
                compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]
            )
        }
        // One OptionView is inflated into the flex container per option, after the earlier views
        // are cleared.
        findViewById<FlexboxLayout>(R.id.offerOptionsContainer).removeAllViews()
        model.options.forEach {
            findViewById<FlexboxLayout>(R.id.offerOptionsContainer).addView(
                OptionView.create(findViewById<FlexboxLayout>(R.id.offerOptionsContainer)).apply { bindTo(it) }
            )
        }

        findViewById<UpsaleView>(R.id.upsaleView).setUpsaleList(upsaleModel)
        // Each upsale check becomes OnUpsaleChecked on the relay; errors are only logged, and the
        // subscription lasts until the next bind resets it.
        findViewById<UpsaleView>(R.id.upsaleView)
            .observeCheckedChanges()
            .map(BestOfferView.Actions::OnUpsaleChecked)
            .subscribeBy(
                onError = { error -> Timber.w(error) },
                onNext = bestOfferActions::accept
            )
            .keepUntilDestroy()

        val discount = model.discount
        // The old-price text counts nights unless the price is per night; 4 nights gives the
        // plural form for 4, filled with priceBeforeDiscount and 4.
        val daysCount = if (model.perNight) 1 else model.nights
        // The banner needs both discount data and the DISCOUNT type; a discount on any other type
        // stays hidden.
        if (discount != null && model.offerType == OfferType.DISCOUNT) {
            findViewById<View>(R.id.discountContainer).findViewById<TextView>(R.id.discountMessage).apply {
                text = context.resources.getQuantityString(
                    R.plurals.hl_prev_price,
                    daysCount,
                    discount.priceBeforeDiscount,
                    daysCount
                )
            }
            findViewById<View>(R.id.discountContainer).isVisible = true
        } else {
            findViewById<View>(R.id.discountContainer).isVisible = false
        }
        findViewById<View>(R.id.specialOfferContainer).isVisible = model.offerType == OfferType.SPECIAL_OFFER

        // searchTimestamp is read as epoch milliseconds and shown with date, year, time and
        // abbreviated month.
        val timestamp = DateUtils.formatDateTime(
            context,
            searchTimestamp,
            DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_MONTH
        )
        findViewById<TextView>(R.id.searchTimestamp).text = getString(R.string.hl_hotel_search_timestamp, timestamp)
        // The offers and book visibility set here is overwritten by shouldShowButtons at the end
        // of the bind.
        findViewById<AppCompatButton>(R.id.offersBtn).isVisible = showMoreOffersBtn
        findViewById<AppCompatButton>(R.id.bookBtn).isVisible = showBookBtn
        findViewById<AppCompatButton>(R.id.updateBtn).isVisible = showUpdatePricesBtn
        // The search time is shown exactly when the update button is.
        findViewById<TextView>(R.id.searchTimestamp).isVisible = showUpdatePricesBtn
        findViewById<AppCompatButton>(R.id.bookBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // isOutdated is checked at click time, not bind time, so a card left open can
                // switch to the outdated action.
                val action = if (model.isOutdated()) {
                    BestOfferView.Actions.OnOutdatedOfferClicked(
                        model.roomId,
                        model.gateId,
                        bestOfferModel.searchTimestamp,
                        model.expirationTimeout
                    )
                } else {
                    BestOfferView.Actions.OnBook(offer, RoomSelectReferrer.DEFAULT_OFFER)
                }
                bestOfferActions.accept(action)
            }
        })
        findViewById<AppCompatButton>(R.id.offersBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val action = BestOfferView.Actions.OnShowOffers(true, null, RoomSelectReferrer.DEFAULT_OFFER)
                bestOfferActions.accept(action)
            }
        })
        findViewById<AppCompatButton>(R.id.updateBtn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                bestOfferActions.accept(BestOfferView.Actions.OnUpdateOffers)
            }
        })
        // The note shows only when isAllOffers is true.
        findViewById<TextView>(R.id.notFittingFiltersView).isVisible = isAllOffers
        // Nothing restores the original label when the flag is false, so a rebound view keeps
        // whichever label it last had.
        if (useNewOffersButtonName) {
            findViewById<AppCompatButton>(R.id.offersBtn).setText(R.string.hl_hotel_all_rooms_btn)
        }
        // These two lines set the final visibility of the offers and book buttons.
        findViewById<AppCompatButton>(R.id.offersBtn).isVisible = shouldShowButtons
        findViewById<AppCompatButton>(R.id.bookBtn).isVisible = shouldShowButtons
    }
}
