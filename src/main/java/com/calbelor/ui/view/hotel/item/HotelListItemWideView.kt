/*
 * Fills one hotel row of the wide list layout from a HotelListItemViewModel and wires its clicks
 * back to the screen. bindTo overwrites every part of the row on each call: photo, badges, city
 * badge, price block, option chips, dates, name, debug panel and the filtered overlay. Recycled
 * rows therefore never keep stale state. The price block is driven by the hotel's
 * RoomsAvailability. HAS_ROOMS picks discount, special-offer or plain styling, and LOADING and
 * UNKNOWN both go through bindPriceUnknown. Click subscriptions are created in onAttachedToWindow
 * and reset in onDetachedFromWindow, and each one pushes an action carrying the currently bound
 * model into uiActions.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.AppOpsManagerCompat
import com.ixdelia.utils.kotlin.short
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getQuantityString
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.format
import com.calbelor.core.email.getSign
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.engine.hasSpecialOffer
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.badge.BadgeView
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.HotelListItemViewPayload
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.image.HotelPhotoView
import com.calbelor.ui.view.option.OptionModel
import com.calbelor.ui.view.option.OptionView
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber

/**
 * Used as the wide card variant of HotelListItemDelegate; the delegated
 * CompositeDisposableComponent holds the click subscriptions between attach and detach.
 */
class HotelListItemWideView(context: Context, attrs: AttributeSet?) :
    HotelListItemDelegate.HotelListCardView(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Colors are resolved once per view instance, so binds only apply them; the sold-out price and
     * sold-out details share one color resource.
     */
    private val priceColorDefault = getColor(R.color.text_primary)
    private val priceDetailsColorDefault = getColor(R.color.gray_797A7C)
    private val priceColorSpecialOffer = getColor(R.color.red_B3D0021A)
    private val priceColorDiscount = getColor(R.color.blue_00A6F4)
    private val soldOutColorDefault = getColor(R.color.hl_hotel_sold_out_text)
    private val soldOutDetailsColorDefault = getColor(R.color.hl_hotel_sold_out_text)

    /**
     * Taken from the CoreSearchComponent singleton at construction, so that component must exist
     * before this view is inflated.
     */
    private val priceFormatter = CoreSearchComponent.instance.priceFormatter()
    private val currencySignFormatter = CoreSearchComponent.instance.currencySignFormatter()
    /**
     * Only the preference object is kept here; its current value is read with get() on every bind,
     * so toggling it affects the next bind.
     */
    private val showHotelListItemDebugViewPref =
        CoreDeveloperComponent.instance.developerPreferences().showHotelListItemDebugView

    /**
     * Must be assigned by the owner before the first click. Both click handlers call accept on it,
     * and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var uiActions: PublishRelay<Any>
    /**
     * Set by bindTo and read by the click lambdas at click time, so a click always reports the
     * latest bound model; a click before any bind throws.
     */
    lateinit var model: HotelListItemViewModel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Whole-card clicks always report photo position 0, whatever photo bindTo displayed;
        // errors are logged through Timber::w instead of crashing the stream.
        singleClicks()
            .map { 0 }
            .subscribe(
                { photoPosition ->
                    uiActions.accept(
                        HotelListItemViewAction.Clicked(model, photoPosition)
                    )
                },
                Timber::w
            )
            .keepUntilDestroy()
        // Favorite clicks are subscribed separately so they emit LikeClicked rather than the
        // card's Clicked action.
        findViewById<ImageView>(R.id.favoriteIcon)
            .singleClicks()
            .subscribe(
                {
                    uiActions.accept(HotelListItemViewAction.LikeClicked(model))
                },
                Timber::w
            )
            .keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are dropped before the superclass detaches, so a row that is recycled and
        // reattached subscribes once again instead of twice.
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    /**
     * Only the first payload is inspected; an empty list or a payload of another type behaves like
     * a full bind with photo 0 and no selection.
     */
    override fun bindTo(model: HotelListItemViewModel, payloads: List<Any>) {
        this.model = model
        val payload = payloads.firstOrNull() as? HotelListItemViewPayload

        // The selection highlight appears only on tablets and only when the payload flags it, so a
        // phone or a payload-less bind always clears it.
        isSelected = context.isTablet() && payload?.isSelected == true

        findViewById<ImageView>(R.id.favoriteIcon).run {
            isVisible = model.isFavoriteAvailable
            isSelected = model.isFavorite
        }

        // The payload's photo position indexes photoIds directly; for example, three photos and
        // position 2 show the third photo.
        val photoPosition = payload?.photoPosition ?: 0
        val photoIds = model.hotel.hotel.photoIds
        // noPhotoView and photoView are mutually exclusive, and the photo is bound only when there
        // is at least one id.
        findViewById<ImageView>(R.id.noPhotoView).isVisible = photoIds.isEmpty()
        findViewById<HotelPhotoView>(R.id.photoView).run {
            isVisible = photoIds.isNotEmpty()
            if (photoIds.isNotEmpty()) {
                bindTo(photoIds[photoPosition])
            }
        }

        val hotel = model.hotel.hotel

        // The discount percent is passed only when the cheapest offer's discount is valid,
        // otherwise 0. The property-type label is passed only for hotels with zero stars whose
        // type is not OTHER, so a 4-star hotel shows stars and no type name.
        findViewById<BadgeFlexboxLayout>(R.id.badgesLayout).bindTo(
            BadgeLayoutViewModel(
                model.hotel.searchCardBadges.map {
                    BadgeLayoutViewModel.HotelBadge(it.label, it.color)
                },
                model.distanceTarget?.let {
                    // Built only when a distance target exists; a null distance from the target to
                    // the hotel is shown as 0.
                    BadgeLayoutViewModel.DistanceBadge(
                        it,
                        model.unitSystem,
                        it.distanceTo(hotel)?.toInt() ?: 0,
                        hotel.city.id
                    )
                },
                hotel.rating,
                model.hotel.hotel.ratingReviewsCount,
                model.hotel.minPriceOffer?.takeIf { it.hasValidDiscount() }?.discount?.changePercentage
                    ?: 0,
                hotel.stars,
                hotel.extendedPropertyType
                    .takeIf { hotel.stars == 0 && hotel.extendedPropertyType != PropertyType.Extended.OTHER }
                    ?.propertyName(resources),
                model.showReviewsCountBadge
            )
        )

        // The city name is written only for external-city hotels; otherwise the badge is hidden
        // and its old text is left untouched.
        findViewById<BadgeView>(R.id.cityNameBadgeView).run {
            isVisible = model.isExternalCityHotel
            model.takeIf { it.isExternalCityHotel }?.let {
                text = it.hotel.hotel.city.name
            }
        }

        // Every branch sets the visibility of the progress bar, price, price group and option
        // chips itself, because a recycled row keeps whatever the previous bind left.
        when (model.hotel.roomsAvailability) {
            RoomsAvailability.HAS_ROOMS -> {
                findViewById<MaterialProgressBar>(R.id.priceProgress).isVisible = false
                findViewById<TextView>(R.id.price).isVisible = true
                findViewById<PriceGroupView>(R.id.priceGroup).isVisible = false
                // The refund and meal chips appear only when a cheapest offer exists; they are
                // bound further down under the same condition.
                findViewById<OptionView>(R.id.optionPrice).isVisible = model.hotel.minPriceOffer != null
                findViewById<OptionView>(R.id.optionMeal).isVisible = model.hotel.minPriceOffer != null

                val proposal = model.hotel.minPriceOffer
                // A hotel with rooms must have search params; a null value throws
                // IllegalStateException here instead of later.
                val searchParams = checkNotNull(model.searchParams)
                val nights = searchParams.calendarData.nightsCount
                // With no cheapest offer the price reads "-", and the plain branch below is used.
                val priceText = proposal?.let {
                    priceFormatter.format(
                        priceValue(it.price, model.totalPricePerNight, nights),
                        searchParams.additionalData.currency
                    )
                } ?: "-"

                // A valid discount takes priority over a special offer; a proposal with both is
                // styled as discounted.
                if (proposal != null && proposal.hasValidDiscount()) {
                    val currency = searchParams.additionalData.currency
                    val discount = checkNotNull(proposal.discount)
                    val perNight = model.totalPricePerNight
                    val oldPriceText = priceFormatter.format(
                        priceValue(discount.oldPrice, perNight, nights),
                        currency
                    )
                    val priceDetails = numNightsText(perNight, nights)

                    findViewById<TextView>(R.id.price).let {
                        it.text = priceText
                        // Clears the flash icon that a previous special-offer bind may have left
                        // on this recycled row.
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    findViewById<TextView>(R.id.priceDetails).let {
                        // The strikethrough covers only the old price characters, leaving the
                        // space and the nights text plain; an old price of "$120" gets a span from
                        // 0 to 4.
                        val spannable = SpannableString("$oldPriceText $priceDetails")
                        spannable.setSpan(
                            StrikethroughSpan(),
                            0,
                            oldPriceText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.text = spannable
                    }
                    val priceColorDiscount = priceColorDiscount
                    findViewById<TextView>(R.id.price).setTextColor(priceColorDiscount)
                    findViewById<TextView>(R.id.priceDetails).setTextColor(priceColorDiscount)

                } else if (proposal != null && proposal.hasSpecialOffer()) {
                    findViewById<TextView>(R.id.price).let {
                        it.text = priceText
                        // The flash drawable goes at the start edge, which is the left in
                        // left-to-right layouts and the right in right-to-left layouts.
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.hl_ic_flash_large,
                            0,
                            0,
                            0
                        )
                    }
                    findViewById<TextView>(R.id.priceDetails).let {
                        // The special-offer string is formatted with an empty argument, and the
                        // nights text is not shown in this branch.
                        it.text = getString(R.string.hl_special_offer, "")
                    }
                    val priceColorSpecialOfferValue = priceColorSpecialOffer
                    findViewById<TextView>(R.id.price).setTextColor(priceColorSpecialOfferValue)
                    findViewById<TextView>(R.id.priceDetails).setTextColor(priceColorSpecialOfferValue)

                } else {
                    val perNight = model.totalPricePerNight
                    val priceDetailsText = numNightsText(perNight, nights)
                    findViewById<TextView>(R.id.price).let {
                        it.text = priceText
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    findViewById<TextView>(R.id.priceDetails).text = priceDetailsText

                    findViewById<TextView>(R.id.price).setTextColor(priceColorDefault)
                    findViewById<TextView>(R.id.priceDetails).setTextColor(priceDetailsColorDefault)
                }

                // Chips describe only the cheapest offer: refundable shows the refund text,
                // otherwise the non-refundable low-price text, both styled as positive.
                model.hotel.minPriceOffer?.let { proposal ->
                    findViewById<OptionView>(R.id.optionPrice).bindTo(
                        OptionModel.Positive(
                            resources.getString(
                                if (proposal.options.refundable) {
                                    R.string.hl_hotel_room_option_refund
                                } else {
                                    R.string.hl_hotel_room_option_non_refundable_low_price
                                }
                            )
                        )
                    )
                    findViewById<OptionView>(R.id.optionMeal).bindTo(
                        // Branches follow the declaration order of the meal type enum
                        when (proposal.options.mealType.ordinal) {
                            // Ordinal 0 gives a negative chip whose wording says whether any other
                            // offer of this hotel includes a meal. An ordinal above 5 throws, so a
                            // new meal type needs its own branch.
                            0 -> {
                                val isMealAvailable = model.hotel.offers.any {
                                    it.options.mealType != Proposal.MealType.NONE
                                }
                                OptionModel.Negative(
                                    resources.getString(
                                        if (isMealAvailable) {
                                            R.string.hl_hotel_room_option_meal_available
                                        } else {
                                            R.string.hl_hotel_room_option_no_meal
                                        }
                                    )
                                )
                            }
                            1 -> OptionModel.Positive(
                                resources.getString(R.string.hl_hotel_room_option_breakfast)
                            )
                            2 -> OptionModel.Positive(
                                resources.getString(R.string.hl_hotel_room_option_half_board)
                            )
                            3 -> OptionModel.Positive(
                                resources.getString(R.string.hl_hotel_room_option_full_board)
                            )
                            4 -> OptionModel.Positive(
                                resources.getString(R.string.hl_hotel_room_option_all_inclusive)
                            )
                            5 -> OptionModel.Positive(
                                resources.getString(R.string.hl_hotel_room_option_ultra_all_inclusive)
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
            }
            // A sold-out hotel hides both chips and the price group, shows the sold-out texts in
            // their own color, and clears any icon.
            RoomsAvailability.SOLD_OUT -> {
                findViewById<MaterialProgressBar>(R.id.priceProgress).isVisible = false
                findViewById<TextView>(R.id.price).isVisible = true
                findViewById<PriceGroupView>(R.id.priceGroup).isVisible = false
                findViewById<OptionView>(R.id.optionPrice).isVisible = false
                findViewById<OptionView>(R.id.optionMeal).isVisible = false

                findViewById<TextView>(R.id.price).run {
                    text = getString(R.string.hl_hotel_price_sold_out)
                    setTextColor(soldOutColorDefault)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                findViewById<TextView>(R.id.priceDetails).run {
                    text = getString(R.string.hl_hotel_price_sold_out_description_wide)
                    setTextColor(soldOutDetailsColorDefault)
                }
            }
            // LOADING shows the spinner and, if offers already arrived, the current cheapest
            // price.
            RoomsAvailability.LOADING -> bindPriceUnknown(model, true)
            // NO_ROOMS draws both the price and the details line in the primary text color instead
            // of the gray details color.
            RoomsAvailability.NO_ROOMS -> {
                findViewById<MaterialProgressBar>(R.id.priceProgress).isVisible = false
                findViewById<TextView>(R.id.price).isVisible = true
                findViewById<PriceGroupView>(R.id.priceGroup).isVisible = false
                findViewById<OptionView>(R.id.optionPrice).isVisible = false
                findViewById<OptionView>(R.id.optionMeal).isVisible = false

                findViewById<TextView>(R.id.price).run {
                    text = getString(R.string.hl_hotel_price_no_rooms)
                    setTextColor(priceColorDefault)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                findViewById<TextView>(R.id.priceDetails).run {
                    text = getString(R.string.hl_on_these_dates_wide)
                    setTextColor(priceColorDefault)
                }
            }
            // UNKNOWN uses the same layout as LOADING but without the spinner.
            RoomsAvailability.UNKNOWN -> bindPriceUnknown(model, false)
        }

        if (model.fromFavorites && model.searchParams != null) {
            // The dates view is looked up as nullable with safe calls, so a layout without it is
            // tolerated; dates show only for favorites that carry search params.
            findViewById<TextView?>(R.id.datesTextView)?.text = getString(
                R.string.hl_short_dates,
                model.searchParams!!.calendarData.checkIn.short(),
                model.searchParams!!.calendarData.checkOut.short()
            )
            findViewById<TextView?>(R.id.datesTextView)?.isVisible = true
        } else {
            findViewById<TextView?>(R.id.datesTextView)?.isVisible = false
        }

        findViewById<TextView>(R.id.name).text = model.hotel.hotel.name

        // The debug panel is shown only when the developer preference is on and the row is not in
        // favorites.
        if (showHotelListItemDebugViewPref.get() && !model.fromFavorites) {
            findViewById<HotelListItemDebugView>(R.id.debugView).isVisible = true
            findViewById<HotelListItemDebugView>(R.id.debugView).bind(model)
        } else {
            findViewById<HotelListItemDebugView>(R.id.debugView).isVisible = false
        }

        // The filtered background, icon and text always share one visibility.
        findViewById<View>(R.id.invalidFiltersBackground).isVisible = model.isFiltered
        findViewById<ImageView>(R.id.invalidFiltersIcon).isVisible = model.isFiltered
        findViewById<TextView>(R.id.invalidFiltersTextView).isVisible = model.isFiltered
    }

    /**
     * In per-night mode the total is divided by the nights count, so 300.0 over 3 nights gives
     * 100.0. Because this is Double division, a nights count of 0 gives Infinity, or NaN for a
     * zero price, instead of throwing.
     */
    fun priceValue(price: Double, totalPricePerNight: Boolean, nightsCount: Int): Double {
        return if (totalPricePerNight) {
            price / nightsCount
        } else {
            price
        }
    }

    /**
     * The nights count is used both to pick the plural form and as its format argument, so 1 and 3
     * nights get different wording.
     */
    fun numNightsText(totalPricePerNight: Boolean, nightsCount: Int): String {
        return if (totalPricePerNight) {
            getString(R.string.hl_per_night)
        } else {
            getQuantityString(R.plurals.hl_for_nights, nightsCount, nightsCount)
        }
    }

    /**
     * Used for LOADING, with searching true, and UNKNOWN, with searching false. It resets the
     * chips, colors and icon the same way as the other availability branches.
     */
    fun bindPriceUnknown(model: HotelListItemViewModel, searching: Boolean) {
        findViewById<MaterialProgressBar>(R.id.priceProgress).isVisible = searching
        // With no offers, the price is made invisible rather than gone, so it keeps its layout
        // space, and the price group is shown in its place.
        findViewById<TextView>(R.id.price).isInvisible = model.hotel.offers.isEmpty()
        findViewById<PriceGroupView>(R.id.priceGroup).isVisible = model.hotel.offers.isEmpty()
        // A price is formatted only when both a cheapest offer and search params exist; otherwise
        // it reads "-".
        findViewById<TextView>(R.id.price).text = model.hotel.minPriceOffer
            ?.let {
                model.searchParams?.let { searchParams ->
                    priceFormatter.format(
                        priceValue(it.price, model.totalPricePerNight, searchParams.calendarData.nightsCount),
                        searchParams.additionalData.currency
                    )
                }
            } ?: "-"
        // A missing price group is shown as 0. The currency sign comes from the search currency,
        // falling back to the model's own currency when there are no search params.
        findViewById<PriceGroupView>(R.id.priceGroup).bindTo(
            model.hotel.hotel.priceGroup ?: 0,
            currencySignFormatter.getSign(model.searchParams?.additionalData?.currency
                ?: model.currency)
        )
        findViewById<OptionView>(R.id.optionPrice).isVisible = false
        findViewById<OptionView>(R.id.optionMeal).isVisible = false

        findViewById<TextView>(R.id.price).setTextColor(priceColorDefault)
        findViewById<TextView>(R.id.price).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.priceDetails).setTextColor(priceDetailsColorDefault)

        // While searching, the text differs depending on whether a cheapest offer is already
        // known; outside a search it always shows the unknown-prices text.
        findViewById<TextView>(R.id.priceDetails).text = if (searching) {
            getString(
                if (model.hotel.minPriceOffer == null) {
                    R.string.hl_hotel_prices_searching
                } else {
                    R.string.hl_hotel_prices_searching_live
                }
            )
        } else {
            getString(R.string.hl_hotel_prices_unknown)
        }
    }
}
