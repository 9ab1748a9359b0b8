/*
 * Shows one hotel as a wide card in a search results list and reports the user's taps on it. The
 * companion create inflates the layout and hands in a shared action relay and a shimmer animator.
 * bindTo then fills the photo, badges, price block, dates, title and debug panel from a
 * HotelListItemModel, and the price block follows one of four paths picked by room availability.
 * Attaching the view subscribes the card and favorite clicks to the relay, and detaching drops
 * those subscriptions. Since the click handlers read model and uiActions, the view must come from
 * create and be bound before it is tapped.
 */
package com.calbelor.ui.view.hotel

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.screen.search.list.ResultsItemModel.HotelListItemModel
import com.calbelor.ui.utils.kotlin.getColor
import com.calbelor.ui.utils.kotlin.getQuantityString
import com.calbelor.ui.utils.kotlin.getString
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.kotlin.mealOptionModel
import com.calbelor.utils.kotlin.priceOptionModel
import com.calbelor.utils.propertyName
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.kotlin.short
import kotlinx.android.synthetic.main.hl_view_hotel_list_item_wide.view.*
import timber.log.Timber
import com.calbelor.strings.R as StringR

class HotelListItemWideView(
    context: Context, attrs: AttributeSet?
) :
    HotelListItemDelegate.HotelListCardView(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {
    /**
     * Colors are resolved once when the view is built and reused on every bind, so the price
     * branches only need to pick one.
     */
    private val priceColorDefault = getColor(android.R.color.black)
    private val priceDetailsColorDefault = getColor(R.color.gray_797A7C)
    private val priceColorSpecialOffer = getColor(R.color.red_B3D0021A)
    private val priceColorDiscount = getColor(R.color.blue_00A6F4)
    private val soldOutColorDefault = getColor(R.color.hl_hotel_sold_out_text)
    private val soldOutDetailsColorDefault = getColor(R.color.hl_hotel_sold_out_text)
    private val priceFormatter = CoreSearchComponent.get().priceFormatter()
    private val currencySignFormatter = CoreSearchComponent.get().currencySignFormatter()
    /**
     * This holds the preference itself rather than its value, because bindDebugInfo calls get() on
     * each bind and so follows changes without rebuilding the view.
     */
    private val showHotelListItemDebugViewPref = CoreDeveloperComponent.get().developerPreferences().showHotelListItemDebugView
    private lateinit var model: HotelListItemModel
    private lateinit var uiActions: PublishRelay<Any>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The position is always 0 because the card reports no photo index. Clicks are bound to
        // the view's lifetime through the composite disposable.
        singleClicks().map { 0 }.subscribe({ pos ->
            uiActions.accept(HotelListItemViewAction.Clicked(model, pos))
        }, Timber::w).keepUntilDestroy()
        favoriteIcon.singleClicks().subscribe({
            uiActions.accept(HotelListItemViewAction.LikeClicked(model))
        }, Timber::w).keepUntilDestroy()
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are cleared before super, and onAttachedToWindow subscribes again on every
        // attach. Without this reset, a view that is detached and reattached would send each click
        // to uiActions more than once.
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    override fun bindTo(model: HotelListItemModel, payloads: List<Any>) {
        this.model = model
        // Only the first payload is read, and only when it is a HotelListItemViewPayload. A plain
        // full bind passes no payload, which gives no selection and photo 0.
        val viewPayload = payloads.firstOrNull() as? HotelListItemViewPayload
        // The selected state is shown only on tablets, and only when the payload marks this item
        // as selected.
        isSelected = AndroidUtils.isTablet(context) && viewPayload != null && viewPayload.isSelected
        favoriteIcon.visibility = run {
            val buildInfo = ApplicationComponent.get().buildInfo()
            // The favorite toggle shows only in the CALBELOR app type and never in the instant
            // build.
            if (buildInfo.appType != BuildInfo.AppType.CALBELOR || buildInfo.isInstant) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        favoriteIcon.isSelected = model.isFavorite
        // The payload's photo position is used to show that photo of the hotel. Without a payload
        // the first photo is shown.
        bindPhotos(model, viewPayload?.photoPosition ?: 0)
        bindBadges(model)
        bindPrice(model)
        bindDates(model)
        bindTitle(model)
        bindDebugInfo(model)
        // The three invalid-filter views always share one visibility, driven by model.isFiltered.
        invalidFiltersBackground.isVisible = model.isFiltered
        invalidFiltersIcon.isVisible = model.isFiltered
        invalidFiltersTextView.isVisible = model.isFiltered
    }

    fun bindPhotos(model: HotelListItemModel, photoPosition: Int) = with(model) {
        val photoIds = hotel.hotel.photoIds
        // Either the placeholder or the photo view is shown, never both. The photo is bound only
        // when at least one id exists.
        noPhotoView.visibility = if (photoIds.isEmpty()) View.VISIBLE else View.GONE
        photoView.visibility = if (photoIds.isEmpty()) View.GONE else View.VISIBLE
        if (photoIds.isNotEmpty()) {
            photoView.bindTo(photoIds[photoPosition])
        }
    }

    fun bindBadges(model: HotelListItemModel) = with(model) {
        val hotel = hotel.hotel
        badgesLayout.bindTo(
            BadgeLayoutViewModel(
                hotelBadges = this.hotel
                    .searchCardBadges
                    .map { BadgeLayoutViewModel.HotelBadge(it.label, it.color) },
                rating = hotel.rating,
                ratingReviewsCount = this.hotel.hotel.ratingReviewsCount,
                discountPercentage = this.hotel.minPriceOffer
                    ?.takeIf { it.hasValidDiscount() }
                    ?.discount
                    ?.changePercentage
                    ?: 0,
                cityId = hotel.city.id,
                distanceTarget = distanceTarget,
                distanceFromTarget = distanceTarget?.distanceTo(hotel)?.toInt(),
                stars = hotel.stars,
                propertyType = hotel.extendedPropertyType
                    .takeIf { hotel.stars == 0 && it != PropertyType.Extended.OTHER }
                    ?.propertyName(resources),
                showReviewsCountBadge = showReviewsCountBadge
            )
        )
        cityNameBadgeView.isVisible = isExternalCityHotel
        // takeIf skips bindCity when the city badge is hidden, so the city name is only bound when
        // it is visible.
        cityNameBadgeView.takeIf { isExternalCityHotel }?.bindCity(hotel.city.name)
    }

    /**
     * The when covers each RoomsAvailability value. Each branch sets every price view's
     * visibility, text and colors, so nothing carries over from an earlier bind of the same view.
     */
    fun bindPrice(model: HotelListItemModel) =
        when (model.hotel.roomsAvailability) {
            RoomsAvailability.HAS_ROOMS -> bindOffers(model)
            RoomsAvailability.SOLD_OUT -> bindSoldOut()
            RoomsAvailability.NO_ROOMS -> bindNoOffers()
            RoomsAvailability.UNKNOWN -> bindPriceProgress(model)
        }

    fun bindPriceProgress(model: HotelListItemModel) = with(model) {
        // UNKNOWN availability turns on the shimmer on priceContainer, which uses the animator
        // passed in create. The other three branches turn it off.
        priceContainer.setActive(true)
        priceProgress.visibility = View.VISIBLE
        // With no offers yet, the price stays laid out but hidden and the price group is shown in
        // its place. With offers, the price is shown and the group is hidden.
        price.isInvisible = hotel.offers.isEmpty()
        priceGroup.isVisible = hotel.offers.isEmpty()
        price.text = hotel.minPriceOffer?.let { offer ->
            priceFormatter.format(
                offer.price.priceValue(
                    totalPricePerNight,
                    searchParams.calendarData.nightsCount
                ), searchParams.additionalData.currency
            )
        } ?: "-"
        priceGroup.bindTo(
            hotel.hotel.priceGroup ?: 0,
            currencySignFormatter.getSign(searchParams.additionalData.currency)
        )
        optionPrice.visibility = View.GONE
        optionMeal.visibility = View.GONE
        price.setTextColor(priceColorDefault)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        priceDetails.setTextColor(priceDetailsColorDefault)
        // The "live" searching text is chosen when a minimum price is already known, and the plain
        // searching text when it is not.
        priceDetails.text = getString(
            if (hotel.minPriceOffer != null) R.string.hl_hotel_prices_searching_live
            else R.string.hl_hotel_prices_searching
        )
    }

    fun bindSoldOut() {
        priceContainer.setActive(false)
        priceProgress.visibility = View.GONE
        price.visibility = View.VISIBLE
        priceGroup.visibility = View.GONE
        optionPrice.visibility = View.GONE
        optionMeal.visibility = View.GONE
        price.text = getString(R.string.hl_hotel_price_sold_out)
        price.setTextColor(soldOutColorDefault)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // The sold-out state is the only one using its own text colors. No rooms uses the default
        // black for both lines.
        priceDetails.text = getString(R.string.hl_hotel_price_sold_out_description_wide)
        priceDetails.setTextColor(soldOutDetailsColorDefault)
    }

    fun bindNoOffers() {
        priceContainer.setActive(false)
        priceProgress.visibility = View.GONE
        price.visibility = View.VISIBLE
        priceGroup.visibility = View.GONE
        optionPrice.visibility = View.GONE
        optionMeal.visibility = View.GONE
        price.text = getString(R.string.hl_hotel_price_no_rooms)
        price.setTextColor(priceColorDefault)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        priceDetails.text = getString(R.string.hl_on_these_dates_wide)
        priceDetails.setTextColor(priceColorDefault)
    }

    fun bindOffers(model: HotelListItemModel) = with(model) {
        val minPriceOffer =
            hotel.minPriceOffer
        priceContainer.setActive(false)
        priceProgress.visibility = View.GONE
        price.visibility = View.VISIBLE
        priceGroup.visibility = View.GONE
        // The price and meal option rows appear only when a minimum offer exists, which is also
        // the only case in which they are bound below.
        optionPrice.visibility = if (hotel.minPriceOffer != null) View.VISIBLE else View.GONE
        optionMeal.visibility =
            if (hotel.minPriceOffer != null) View.VISIBLE else View.GONE
        val nightsCount = searchParams.calendarData.nightsCount
        val priceText = minPriceOffer?.let { offer ->
            priceFormatter.format(
                offer.price.priceValue(totalPricePerNight, nightsCount),
                searchParams.additionalData.currency
            )
        } ?: "-"
        // The order of these cases matters: an offer with a valid discount is drawn as a discount
        // even if it also has a special offer. Without a minimum offer, the default style shows
        // "-".
        when {
            minPriceOffer != null && minPriceOffer.hasValidDiscount() -> bindDiscountPrice(
                priceText,
                searchParams.additionalData.currency,
                checkNotNull(minPriceOffer.discount),
                totalPricePerNight,
                nightsCount
            )
            minPriceOffer != null && minPriceOffer.hasSpecialOffer() -> bindSpecialOfferPrice(
                priceText
            )
            else -> bindDefaultPrice(priceText, totalPricePerNight, nightsCount)
        }
        if (minPriceOffer != null) {
            optionPrice.bindTo(minPriceOffer.options.priceOptionModel(resources))
            optionMeal.bindTo(minPriceOffer.options.mealOptionModel(resources, hotel.offers))
        }
    }

    fun bindDiscountPrice(
        priceText: String,
        currency: String,
        discount: SearchResultResponse.Discount,
        totalPricePerNight: Boolean,
        numNights: Int
    ) {
        // The old price goes through the same per-night scaling as the current price, so the two
        // stay comparable.
        val strikeThroughText =
            priceFormatter.format(
                discount.oldPrice.priceValue(totalPricePerNight, numNights),
                currency
            )
        val numNightsText: String = numNightsText(totalPricePerNight, numNights)
        price.text = priceText
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // The strikethrough covers only the old price. For example, if the old price formats to 4
        // characters, the span runs from 0 to 4, and the space and the nights text after it stay
        // unstruck.
        priceDetails.text = SpannableString("$strikeThroughText $numNightsText").apply {
            setSpan(
                StrikethroughSpan(),
                0,
                strikeThroughText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        price.setTextColor(priceColorDiscount)
        priceDetails.setTextColor(priceColorDiscount)
    }

    fun bindSpecialOfferPrice(priceText: String) {
        price.text = priceText
        // Only the special-offer style draws the flash icon at the start of the price. Every other
        // branch clears the compound drawables.
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.hl_ic_flash_large,
            0,
            0,
            0
        )
        priceDetails.text = getString(R.string.hl_special_offer, "")
        price.setTextColor(priceColorSpecialOffer)
        priceDetails.setTextColor(priceColorSpecialOffer)
    }

    fun bindDefaultPrice(
        priceText: String,
        totalPricePerNight: Boolean,
        numNights: Int
    ) {
        price.text = priceText
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        priceDetails.text = numNightsText(totalPricePerNight, numNights)
        price.setTextColor(priceColorDefault)
        priceDetails.setTextColor(priceDetailsColorDefault)
    }

    /**
     * This converts a stay total into a per-night amount when totalPricePerNight is set. For
     * example, 300.0 over 3 nights gives 100.0, and with the flag off it stays 300.0.
     */
    fun Double.priceValue(totalPricePerNight: Boolean, numNights: Int): Double {
        return if (totalPricePerNight) this / numNights else this
    }

    /**
     * This pairs with priceValue. The per-night label goes with divided prices, and the plural
     * "for N nights" string, chosen by the night count, goes with totals.
     */
    fun numNightsText(totalPricePerNight: Boolean, numNights: Int): String {
        return if (totalPricePerNight) {
            getString(R.string.hl_per_night)
        } else {
            getQuantityString(R.plurals.hl_for_nights, numNights, numNights)
        }
    }

    fun bindDates(model: HotelListItemModel) = with(model) {
        // Check-in and check-out dates appear only for items opened from favorites, in their short
        // form.
        if (fromFavorites) {
            datesTextView.text = getString(
                StringR.string.hl_short_dates,
                searchParams.calendarData.checkIn.short(),
                searchParams.calendarData.checkOut.short()
            )
            datesTextView.visibility = View.VISIBLE
        } else {
            datesTextView.visibility = View.GONE
        }
    }

    fun bindTitle(model: HotelListItemModel) = with(model) {
        name.text = hotel.hotel.name
    }

    fun bindDebugInfo(model: HotelListItemModel) = with(model) {
        // The debug panel needs the developer preference to be on and the item not to come from
        // favorites.
        if (showHotelListItemDebugViewPref.get() && !fromFavorites) {
            debugView.visibility = View.VISIBLE
            debugView.bind(this)
        } else {
            debugView.visibility = View.GONE
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            uiActions: PublishRelay<Any>,
            shimmerAnimator: ValueAnimator
        ): HotelListItemWideView {
            // attachToRoot is false, so the parent's layout params apply but the view is not added
            // to the parent. The cast requires the layout's root to be this class.
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater).inflate(
                R.layout.hl_view_hotel_list_item_wide,
                parent, false
            ) as HotelListItemWideView).also {
                // uiActions is set here before the view can be attached. This is what lets the
                // lateinit relay be used safely in onAttachedToWindow.
                it.uiActions = uiActions
                it.priceContainer.setValueAnimator(shimmerAnimator)
            }
        }
    }
}
