/*
 * Renders one hotel card in a search result list: photos, a rating badge, location and distance
 * badges, a price block whose layout depends on room availability, stay dates, title and an
 * optional debug panel. The companion create inflates the layout and sets the action relay, width
 * cap and shimmer animator. bindTo then stores the model and calls each bind* step in turn.
 * Subscriptions made in onAttachedToWindow read the model field when an event fires, so they
 * report whichever item was bound last. They are cleared on detach and rebuilt on the next attach.
 * Each price branch first hides the shared price views it does not use, because the same view is
 * rebound for other hotels.
 */
package com.calbelor.ui.view.hotel

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.kotlin.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.utils.kotlin.getColor
import com.calbelor.ui.utils.kotlin.getDrawable
import com.calbelor.ui.utils.kotlin.getQuantityString
import com.calbelor.ui.utils.kotlin.getSize
import com.calbelor.ui.utils.kotlin.getString
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.image.HotelPhotoViewAction
import com.calbelor.ui.view.image.ImageListData
import com.calbelor.ui.view.swipeanimation.ScrollingAnimationView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DistanceFormatter
import com.calbelor.utils.kotlin.badgeTitle
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.kotlin.short
import kotlinx.android.synthetic.main.hl_view_hotel_list_item.view.*
import timber.log.Timber

class HotelListItemView(context: Context, attrs: AttributeSet?) :
    HotelListItemDelegate.HotelListCardView(context, attrs),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Assigned only in bindTo. Any photo or favorite event that arrives before the first bind
     * would read it uninitialized and throw.
     */
    private lateinit var model: ResultsItemModel.HotelListItemModel
    /**
     * Recomputed on every bind. startSwipeHintAnimation does nothing unless this is true.
     */
    private var showSwipeHintAnimation = false
    /**
     * Stops a second hint overlay from starting while one is still playing. The end listener in
     * startSwipeHintAnimation clears it.
     */
    private var hintAnimationRunning = false
    private lateinit var uiActions: PublishRelay<Any>
    /**
     * Optional width cap applied in onMeasure. A null, zero or negative value leaves the measured
     * width unchanged.
     */
    private var maxWidth: Int? = null

    /**
     * The colors are resolved once per view instance and reused by every price branch.
     */
    private val priceColorDefault = getColor(R.color.gray_303030)
    private val priceColorDiscount = getColor(R.color.blue_2196F3)
    private val priceColorSpecialOffer = getColor(R.color.red_D0021B)
    private val priceColorSoldOut = getColor(R.color.red_D0021B)
    /**
     * Label backgrounds are created on first use and then shared by later binds of this view.
     */
    private val priceLabelDiscountBackground by lazy { getDrawable(R.drawable.hl_sr_item_label_discount_background) }
    private val priceLabelLastRoomsBackground by lazy { getDrawable(R.drawable.hl_sr_item_label_last_rooms_background) }
    private val priceLabelSpecialOfferBackground by lazy { getDrawable(R.drawable.hl_sr_item_label_special_offer_background) }
    private val priceDrawablePadding = getSize(R.dimen.hl_sr_item_price_drawable_padding)

    private val priceFormatter = CoreSearchComponent.get().priceFormatter()
    private val currencySignFormatter = CoreSearchComponent.get().currencySignFormatter()

    /**
     * Only the preference object is stored here. Its value is read again in bindDebugInfo on each
     * bind, so a change shows up on the next bind.
     */
    private val showHotelListItemDebugViewPref = CoreDeveloperComponent.get()
        .developerPreferences()
        .showHotelListItemDebugView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Photo taps and taps on the no-photo placeholder both become Clicked actions carrying a
        // photo index. A tapped photo's index is its position in the current model's photoIds. A
        // placeholder tap always sends 0.
        photosViewPager.observePhotoActions()
            .ofType(HotelPhotoViewAction.PhotoClicked::class.java)
            .map { model.hotel.hotel.photoIds.indexOf(it.id) }
            .mergeWith(noPhotoContainer.singleClicks().map { 0 })
            .subscribe(
                { uiActions.accept(HotelListItemViewAction.Clicked(model, it)) },
                { Timber.w(it) }
            )
            .keepUntilDestroy()

        // Every viewed photo sends PhotoSwiped. InteractionHappened is sent only for indexes other
        // than 0. For example, swiping to the third photo sends PhotoSwiped(2) and then
        // InteractionHappened(2), while swiping back to the first sends only PhotoSwiped(0).
        photosViewPager.observePhotoActions()
            .ofType(HotelPhotoViewAction.PhotoViewed::class.java)
            .map { model.hotel.hotel.photoIds.indexOf(it.id) }
            .doOnNext { uiActions.accept(HotelListItemViewAction.PhotoSwiped(model, it)) }
            .filter { it != 0 }
            .subscribe(
                { uiActions.accept(HotelListItemViewAction.InteractionHappened(model, it)) },
                { Timber.w(it) }
            )
            .keepUntilDestroy()

        // The hint is requested when the first photo finishes loading. startSwipeHintAnimation
        // checks its own flags, so repeated loads do not stack overlays.
        photosViewPager.observePhotoActions()
            .ofType(HotelPhotoViewAction.PhotoLoaded::class.java)
            .filter { it.position == 0 }
            .subscribe(
                { startSwipeHintAnimation() },
                { Timber.w(it) }
            )
            .keepUntilDestroy()

        // Each single click on the favorite badge sends LikeClicked for the model bound at that
        // moment.
        favoriteBadgeView.singleClicks()
            .subscribe(
                { uiActions.accept(HotelListItemViewAction.LikeClicked(model)) },
                { Timber.w(it) }
            )
            .keepUntilDestroy()
    }

    /**
     * The incoming width is replaced only when maxWidth is at least 1 and smaller than that width,
     * and the original spec mode is kept. Example: a spec width of 1080 with maxWidth 720 measures
     * at 720, while maxWidth 1200 or 0 keeps 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        maxWidth?.let { newWidth ->
            if (newWidth in 1 until width) {
                width = newWidth
            }
        }
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec))
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    /**
     * Lays a ScrollingAnimationView over cardView, rounded to the card's corner radius. When the
     * animation ends, the running flag is cleared and SwipeAnimationHintShown is sent.
     */
    fun startSwipeHintAnimation() {
        if (!showSwipeHintAnimation || hintAnimationRunning) {
            return
        }
        hintAnimationRunning = true
        ScrollingAnimationView(context)
            .apply {
                cornerRadius =
                    resources.getDimensionPixelSize(R.dimen.hl_sr_item_corner_radius)
                setOnAnimationEndListener {
                    hintAnimationRunning = false
                    uiActions.accept(HotelListItemViewAction.SwipeAnimationHintShown)
                }
            }
            .attachTo(cardView)
    }

    override fun onDetachedFromWindow() {
        // The subscriptions built in onAttachedToWindow are dropped here. Without this, the next
        // attach would add a second set and every action would be sent twice.
        resetCompositeDisposable()
        super.onDetachedFromWindow()
    }

    override fun bindTo(model: ResultsItemModel.HotelListItemModel, payloads: List<Any>) {
        this.model = model
        // Only the first payload is used, and only when it is a HotelListItemViewPayload. Anything
        // else gives null, which means not selected, no hint and photo position 0.
        val viewModel = payloads.firstOrNull() as? HotelListItemViewPayload
        val isTablet = AndroidUtils.isTablet(context)
        // Selection is shown only on tablets.
        isSelected = isTablet && (viewModel?.isSelected == true)
        // The previous value is negated, so a view that had the hint enabled gets it disabled on
        // its next bind even when every other condition still holds. Example: on a phone with 3
        // photos and the payload flag set, the first bind gives true and the second gives false. A
        // single photo never enables the hint.
        showSwipeHintAnimation = !showSwipeHintAnimation &&
            !isTablet &&
            (viewModel?.showSwipeHintAnimation == true) &&
            model.hotel.hotel.photoIds.size > 1
        // The favorite badge appears only for the CALBELOR app type.
        favoriteBadgeView.isVisible =
            model.isFavorite && ApplicationComponent.get().buildInfo().appType == BuildInfo.AppType.CALBELOR
        bindPhotos(model, viewModel?.photoPosition ?: 0)
        bindBadges(model)
        bindLocationBadge(model)
        bindDistanceBadge(model)
        bindPrice(model)
        bindDates(model)
        bindTitle(model)
        bindDebugInfo(model)
        // The same isFiltered flag drives the background, icon and text of the filter overlay
        // together.
        invalidFiltersBackground.isVisible = model.isFiltered
        invalidFiltersIcon.isVisible = model.isFiltered
        invalidFiltersTextView.isVisible = model.isFiltered
    }

    /**
     * An empty photoIds list shows the placeholder group and skips binding the pager. Otherwise
     * the pager opens at photoPosition.
     */
    fun bindPhotos(model: ResultsItemModel.HotelListItemModel, photoPosition: Int) {
        val photoIds = model.hotel.hotel.photoIds
        noPhotoGroup.isVisible = photoIds.isEmpty()
        photoGroup.isVisible = photoIds.isNotEmpty()
        if (photoIds.isNotEmpty()) {
            photosViewPager.bindTo(ImageListData(photoIds, photoPosition))
        }
    }

    /**
     * At most one badge is passed on. An "overall" badge wins over a "vibe" badge, and
     * listOfNotNull turns "neither found" into an empty list. Rating and review count are passed
     * either way.
     */
    fun bindBadges(model: ResultsItemModel.HotelListItemModel) {
        val searchResultHotel = model.hotel.hotel
        val badgeModels = model.hotel.searchCardBadges
            .let { badges ->
                badges.find { it.type == "overall" } ?: badges.find { it.type == "vibe" }
            }
            .let(::listOfNotNull)
            .map { BadgeLayoutViewModel.HotelBadge(it.label, it.color) }

        val viewModel = BadgeLayoutViewModel(
            badges = badgeModels,
            rating = searchResultHotel.rating,
            ratingCount = searchResultHotel.ratingReviewsCount,
            showRibbon = true
        )
        badgesLayout.bindTo(viewModel)
    }

    /**
     * The city name is used for hotels outside the searched city. Otherwise the first district
     * name is used. If neither applies, the badge is hidden.
     */
    fun bindLocationBadge(model: ResultsItemModel.HotelListItemModel) {
        val badgeText = model.hotel.hotel.city.name.takeIf { model.isExternalCityHotel }
            ?: model.hotel.hotel.districts.firstOrNull()?.name
        if (badgeText != null) {
            locationBadgeView.isVisible = true
            locationBadgeView.text = badgeText
        } else {
            locationBadgeView.isVisible = false
        }
    }

    /**
     * A metro badge takes priority when it is enabled for this model, the hotel's distanceToCenter
     * exceeds 5000 and a metro POI is closer than METRO_DISTANCE_THRESHOLD. Example: center 6000
     * with metro 450 shows the metro badge and returns; metro 1200 falls through to the target
     * badge. The destructured distance shadows the outer one.
     */
    fun bindDistanceBadge(model: ResultsItemModel.HotelListItemModel) {
        val hotel = model.hotel.hotel
        val distanceTarget = model.distanceTarget
        // The Double result is truncated by toInt, so 812.9 becomes 812.
        val distance = distanceTarget?.distanceTo(hotel)?.toInt()

        if (model.showDistanceToMetroBadge && hotel.distanceToCenter > 5000) {
            hotel.nearestPoisByCategory[METRO_CATEGORY]?.let { (metro, distance) ->
                if (distance < METRO_DISTANCE_THRESHOLD) {
                    distanceBadgeView.isVisible = true
                    bindDistanceBadge(
                        distanceBadgeIcon(metro.category, hotel.city.id),
                        metro.name,
                        distance
                    )
                    return
                }
            }
        }

        // With no target, or no distance computed, the badge is hidden.
        if (distanceTarget == null || distance == null) {
            distanceBadgeView.isVisible = false
        } else {
            distanceBadgeView.isVisible = true
            bindDistanceBadge(
                distanceBadgeIcon(distanceTarget, hotel.city.id),
                distanceTarget.badgeTitle(resources, hotel),
                distance
            )
        }
    }

    /**
     * The icon becomes the start compound drawable. The text is the formatted distance, then " -
     * ", then the title. The unit system is read from profile preferences on every call.
     */
    fun bindDistanceBadge(@DrawableRes badgeIcon: Int, badgeTitle: String, distance: Int) {
        distanceBadgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(badgeIcon), null, null, null)
        distanceBadgeView.text = DistanceFormatter(resources)
                .formatShortWithFirstKmScaledToMeters(
                    distance,
                    CoreProfileComponent.get().profilePreferences().unitSystem.get()
                ) + " - " + badgeTitle
    }

    /**
     * Each target kind is mapped to a category string first, so both overloads share one icon
     * table. MultipleLocations and Poi pass their own category, and any category missing from the
     * table gets the pin icon.
     */
    fun distanceBadgeIcon(target: DistanceTarget, cityId: Int): Int {
        return distanceBadgeIcon(
            when (target) {
                is DistanceTarget.SingleLocation.UserLocation -> "my_location"
                // category for map and search points is set to fit 'search_location' badge icon
                is DistanceTarget.SingleLocation.MapPoint,
                is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
                is DistanceTarget.SingleLocation.Airport -> "airport"
                is DistanceTarget.SingleLocation.CityCenter -> "city_center"
                is DistanceTarget.SingleLocation.Hotel -> "hotel"
                is DistanceTarget.MultipleLocations -> target.category
                is DistanceTarget.SingleLocation.Poi -> target.poi.category
            },
            cityId
        )
    }

    /**
     * Only metro_station depends on the city: the two listed city IDs get their own icons and
     * every other city gets the generic one.
     */
    fun distanceBadgeIcon(category: String, cityId: Int): Int {
        return when (category) {
            "my_location" -> R.drawable.hl_sr_item_distance_location

            "airport" -> R.drawable.hl_sr_item_distance_airport
            "metro_station" ->
                when (cityId) {
                    MOSCOW_CITY_ID -> R.drawable.hl_sr_item_distance_metro_station_msk
                    SAINT_PETERSBURG_CITY_ID -> R.drawable.hl_sr_item_distance_metro_station_spb
                    else -> R.drawable.hl_sr_item_distance_metro_station
                }
            "train_station" -> R.drawable.hl_sr_item_distance_train_station

            "beach" -> R.drawable.hl_sr_item_distance_beach
            "ski_lift" -> R.drawable.hl_sr_item_distance_ski_lift

            "search_location",
            "sight",
            "hotel" -> R.drawable.hl_sr_item_distance_pin

            "city_center" -> R.drawable.hl_sr_item_distance_city_center

            else -> R.drawable.hl_sr_item_distance_pin
        }
    }

    /**
     * The when covers all four availability values, and each branch sets every price view it
     * touches.
     */
    fun bindPrice(model: ResultsItemModel.HotelListItemModel) {
        when (model.hotel.roomsAvailability) {
            RoomsAvailability.HAS_ROOMS -> bindOffers(model)
            RoomsAvailability.SOLD_OUT -> bindSoldOut()
            RoomsAvailability.NO_ROOMS -> bindNoOffers()
            RoomsAvailability.UNKNOWN -> bindPriceProgress(model)
        }
    }

    /**
     * The container is set active for the loading state. price uses isInvisible rather than
     * isGone, so it keeps its space even when there are no offers yet. The text is the cheapest
     * offer scaled per night, or "-" when there is none.
     */
    fun bindPriceProgress(model: ResultsItemModel.HotelListItemModel) {
        priceProgress.isVisible = true
        priceContainer.setActive(true)
        priceChevronRightIcon.isGone = true
        priceLabelGroup.isGone = true
        priceDiscountView.isGone = true
        priceOptionsView.isGone = true
        priceUpsaleView.isGone = true
        price.isInvisible = model.hotel.offers.isEmpty()
        price.setTextColor(priceColorDefault)
        price.text = model.hotel.minPriceOffer?.let { minPriceOffer ->
            priceFormatter.format(
                price = priceValue(
                    minPriceOffer.price,
                    model.totalPricePerNight,
                    model.searchParams.calendarData.nightsCount
                ),
                currency = model.searchParams.additionalData.currency
            )
        } ?: "-"
        // The hotel's price group is shown only while there are no offers. A missing group is
        // bound as 0, with the search currency's sign.
        priceGroup.isVisible = model.hotel.offers.isEmpty()
        priceGroup.setTextColor(priceColorDefault)
        priceGroup.bindTo(
            model.hotel.hotel.priceGroup ?: 0,
            currencySignFormatter.getSign(model.searchParams.additionalData.currency)
        )
        priceDetails.setTextColor(priceColorDefault)
        // The "live" searching text is chosen when a cheapest offer already exists.
        priceDetails.text = getString(
            if (model.hotel.minPriceOffer != null) R.string.hl_hotel_prices_searching_live else R.string.hl_hotel_prices_searching
        )
    }

    /**
     * The compound drawable and padding are reset here because bindSpecialOfferPrice may have set
     * a flash icon on this reused view.
     */
    fun bindSoldOut() {
        priceProgress.isGone = true
        priceContainer.setActive(false)
        priceChevronRightIcon.isGone = true
        price.isVisible = true
        priceGroup.isGone = true
        priceLabelGroup.isGone = true
        priceDiscountView.isGone = true
        priceOptionsView.isGone = true
        priceUpsaleView.isGone = true
        price.text = getString(R.string.hl_hotel_price_sold_out)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorSoldOut)
        priceDetails.text = getString(R.string.hl_hotel_price_sold_out_description)
        priceDetails.setTextColor(priceColorSoldOut)
    }

    /**
     * Same reset as bindSoldOut, but with the default color and the no-rooms texts.
     */
    fun bindNoOffers() {
        priceProgress.isGone = true
        priceContainer.setActive(false)
        priceChevronRightIcon.isGone = true
        price.isVisible = true
        priceGroup.isGone = true
        priceLabelGroup.isGone = true
        priceDiscountView.isGone = true
        priceOptionsView.isGone = true
        priceUpsaleView.isGone = true
        price.text = getString(R.string.hl_hotel_price_no_rooms)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorDefault)
        priceDetails.text = getString(R.string.hl_on_these_dates)
        priceDetails.setTextColor(priceColorDefault)
    }

    /**
     * Every optional price view is hidden first. Then exactly one of the discount, special offer
     * or default branches runs, with discount checked first.
     */
    fun bindOffers(model: ResultsItemModel.HotelListItemModel) {
        priceProgress.isGone = true
        priceContainer.setActive(false)
        priceChevronRightIcon.isVisible = true
        price.isVisible = true
        priceGroup.isGone = true
        priceLabelGroup.isGone = true
        priceDiscountView.isGone = true
        priceOptionsView.isGone = true
        priceUpsaleView.isGone = true

        val minPriceOffer = model.hotel.minPriceOffer
        val nightsCount = model.searchParams.calendarData.nightsCount
        // With no cheapest offer, the default branch shows "-".
        val formattedPrice = minPriceOffer?.let {
            priceFormatter.format(
                price = priceValue(it.price, model.totalPricePerNight, nightsCount),
                currency = model.searchParams.additionalData.currency
            )
        } ?: "-"

        if (minPriceOffer?.hasValidDiscount() == true) {
            // checkNotNull throws IllegalStateException if discount is null at this point.
            bindDiscountPrice(
                priceText = formattedPrice,
                currency = model.searchParams.additionalData.currency,
                discount = checkNotNull(minPriceOffer?.discount),
                totalPricePerNight = model.totalPricePerNight,
                numNights = nightsCount
            )
        } else if (minPriceOffer?.hasSpecialOffer() == true) {
            bindSpecialOfferPrice(
                priceText = formattedPrice,
                totalPricePerNight = model.totalPricePerNight,
                numNights = nightsCount
            )
        } else {
            bindDefaultPrice(
                priceText = formattedPrice,
                totalPricePerNight = model.totalPricePerNight,
                numNights = nightsCount
            )
        }

        // If rooms are still available, the shared label is overwritten with the last-rooms text
        // and background. That replaces a discount or special offer label, while the discount
        // percentage view stays visible.
        if (minPriceOffer != null) {
            if (minPriceOffer.options.available != 0) {
                priceLabelGroup.isVisible = true
                priceLabel.text =
                    getQuantityString(
                        R.plurals.hl_hotel_list_item_last_rooms,
                        minPriceOffer.options.available,
                        minPriceOffer.options.available
                    ).capitalize()
                priceLabelBackground.background = priceLabelLastRoomsBackground
            }
            // Offers from suggestions skip both the option lines and the upsale line.
            if (!model.fromSuggestions) {
                bindPriceOptions(minPriceOffer.options)
                bindPriceUpsale(model)
            }
        }
    }

    /**
     * The old price is scaled the same way as the current price, then struck through across its
     * whole length. Example: oldPrice 300 over 3 nights in per-night mode gives a struck 100. The
     * percentage view shows changePercentage followed by "%".
     */
    fun bindDiscountPrice(
        priceText: String,
        currency: String,
        discount: SearchResultResponse.Discount,
        totalPricePerNight: Boolean,
        numNights: Int
    ) {
        val formattedOldPriceText =
            priceFormatter.format(priceValue(discount.oldPrice, totalPricePerNight, numNights), currency)
        price.text = priceText
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorDiscount)
        priceDetails.text = SpannableString(formattedOldPriceText).apply {
            setSpan(
                StrikethroughSpan(),
                0,
                formattedOldPriceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        priceDetails.setTextColor(priceColorDiscount)
        priceDiscountView.text = "${discount.changePercentage}%"
        priceDiscountView.isVisible = true
        priceLabelGroup.isVisible = true
        priceLabel.text = getString(R.string.hl_discount).capitalize()
        priceLabelBackground.background = priceLabelDiscountBackground
    }

    fun bindSpecialOfferPrice(priceText: String, totalPricePerNight: Boolean, numNights: Int) {
        price.text = priceText
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.hl_ic_flash, 0, 0, 0)
        price.compoundDrawablePadding = priceDrawablePadding
        price.setTextColor(priceColorSpecialOffer)
        priceDetails.text = numNightsText(totalPricePerNight, numNights)
        priceDetails.setTextColor(priceColorSpecialOffer)
        priceLabelGroup.isVisible = true
        // The label's format argument is filled with an empty string before capitalizing.
        priceLabel.text = getString(R.string.hl_special_offer, "").capitalize()
        priceLabelBackground.background = priceLabelSpecialOfferBackground
    }

    fun bindDefaultPrice(priceText: String, totalPricePerNight: Boolean, numNights: Int) {
        price.text = priceText
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorDefault)
        priceDetails.text = numNightsText(totalPricePerNight, numNights)
        priceDetails.setTextColor(priceColorDefault)
    }

    /**
     * Per-night mode divides the total by the nights count. Example: 450 over 3 nights gives 150.
     * Double division by 0 nights gives Infinity, or NaN for a 0 price, rather than throwing.
     */
    fun priceValue(price: Double, totalPricePerNight: Boolean, numNights: Int): Double {
        return if (totalPricePerNight) price / numNights else price
    }

    /**
     * Per-night mode shows the per-night string. Otherwise a plural is chosen by nights count,
     * with that count as its argument.
     */
    fun numNightsText(totalPricePerNight: Boolean, numNights: Int): String {
        return if (totalPricePerNight) {
            getString(R.string.hl_per_night)
        } else {
            getQuantityString(R.plurals.hl_for_nights, numNights, numNights)
        }
    }

    /**
     * Check-in and check-out dates are shown only for cards opened from favorites.
     */
    fun bindDates(model: ResultsItemModel.HotelListItemModel) {
        if (model.fromFavorites) {
            datesTextView.text = getString(
                com.calbelor.strings.R.string.hl_short_dates,
                model.searchParams.calendarData.checkIn.short(),
                model.searchParams.calendarData.checkOut.short()
            )
            datesTextView.isVisible = true
        } else {
            datesTextView.isVisible = false
        }
    }

    /**
     * Stars are hidden when the count is 0 or below.
     */
    fun bindTitle(model: ResultsItemModel.HotelListItemModel) {
        val searchResultHotel = model.hotel.hotel
        name.text = searchResultHotel.name
        if (searchResultHotel.stars > 0) {
            stars.isVisible = true
            stars.setNumStars(searchResultHotel.stars)
        } else {
            stars.isVisible = false
        }
    }

    /**
     * Builds up to two lines: a meal line for the five listed meal types, then a refund line. A
     * newline is added only when a meal line exists. Example: BREAKFAST plus refundable gives two
     * lines, and NONE plus non-refundable gives an empty string. The view then stays hidden, as
     * bindOffers left it.
     */
    fun bindPriceOptions(options: Proposal.Options) {
        val priceOptions = buildString {
            when (options.mealType) {
                Proposal.MealType.ULTRA_ALL_INCLUSIVE -> append(getString(R.string.hl_hotel_room_option_ultra_all_inclusive))
                Proposal.MealType.ALL_INCLUSIVE -> append(getString(R.string.hl_hotel_room_option_all_inclusive))
                Proposal.MealType.FULL_BOARD -> append(getString(R.string.hl_hotel_room_option_full_board))
                Proposal.MealType.HALF_BOARD -> append(getString(R.string.hl_hotel_room_option_half_board))
                Proposal.MealType.BREAKFAST -> append(getString(R.string.hl_hotel_room_option_breakfast_included))
                else -> Unit
            }
            if (options.refundable) {
                if (isNotEmpty()) {
                    appendLine()
                }
                append(getString(R.string.hl_hotel_room_option_refund))
            }
        }
        if (priceOptions.isNotEmpty()) {
            priceOptionsView.text = priceOptions
            priceOptionsView.isVisible = true
        }
    }

    /**
     * Returns early if there is no upsale offer or no cheapest offer. Otherwise it shows a line
     * only when the cheapest offer has no meal and the upsale offer adds breakfast. The price
     * difference is scaled like the other prices. Example: 300 and 360 over 3 nights in per-night
     * mode shows +20, with a leading space, inside the string.
     */
    fun bindPriceUpsale(model: ResultsItemModel.HotelListItemModel) {
        val upsaleOffer = model.hotel.upsaleOfferWithBetterMealOrRefundable() ?: return
        val cheapestOffer = model.hotel.minPriceOffer ?: return
        if (cheapestOffer.options.mealType == Proposal.MealType.NONE &&
            upsaleOffer.options.mealType == Proposal.MealType.BREAKFAST
        ) {
            val upsaleValue = priceValue(
                upsaleOffer.price - cheapestOffer.price,
                model.totalPricePerNight,
                model.searchParams.calendarData.nightsCount
            )
            val upsaleValueText = priceFormatter.format(upsaleValue, model.searchParams.additionalData.currency)
            priceUpsaleView.isVisible = true
            priceUpsaleView.text = getString(R.string.hl_upsale_breakfast, " +$upsaleValueText")
        }
    }

    /**
     * The debug panel needs the developer preference and is never shown on cards opened from
     * favorites.
     */
    fun bindDebugInfo(model: ResultsItemModel.HotelListItemModel) {
        if (showHotelListItemDebugViewPref.get() && !model.fromFavorites) {
            debugView.isVisible = true
            debugView.bind(model)
        } else {
            debugView.isGone = true
        }
    }

    companion object {
        private const val METRO_CATEGORY = "metro_station"
        /**
         * Compared with the metro POI distance using a strict less-than.
         */
        private const val METRO_DISTANCE_THRESHOLD = 900
        /**
         * Compared with hotel.city.id in distanceBadgeIcon to pick a city-specific metro icon.
         */
        private const val MOSCOW_CITY_ID = 12153
        private const val SAINT_PETERSBURG_CITY_ID = 12196

        /**
         * Inflates against the parent for layout params without attaching, so the layout's root
         * must be a HotelListItemView. The relay and width cap are set before the view is
         * returned. The given animator drives the price container's shimmer.
         */
        fun create(
            parent: ViewGroup,
            uiActions: PublishRelay<Any>,
            maxWidth: Int?,
            shimmerAnimator: ValueAnimator
        ): HotelListItemView {
            return ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_hotel_list_item, parent, false) as HotelListItemView)
                .apply {
                    this.uiActions = uiActions
                    this.maxWidth = maxWidth
                    priceContainer.setValueAnimator(shimmerAnimator)
                }
        }
    }
}
