/*
 * Renders one hotel card of a list (photos, rating badge, location and distance badges, price
 * block, stars, dates and filter overlay) and turns taps on it into action objects pushed to a
 * shared PublishRelay. The card comes from create, which inflates the layout and hands over the
 * relay and an optional width cap. bindTo then fills every view from a HotelListItemViewModel and
 * an optional HotelListItemViewPayload, and it can run again on the same view. Photo and favourite
 * subscriptions are made in onAttachedToWindow and handed to keepUntilDestroy;
 * resetCompositeDisposable runs on detach, and the subscription lambdas read whatever model bindTo
 * stored last. The price block takes one of five availability layouts, and each layout resets the
 * price views it does not fill.
 */
package com.calbelor.ui.view.hotel.item

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixdelia.utils.kotlin.short

import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getDrawable
import cyvatix.common.navigation.getQuantityString
import cyvatix.common.navigation.getSize
import cyvatix.common.navigation.getString

import com.calbelor.R
import com.calbelor.api.model.Proposal
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.format
import com.calbelor.core.email.getSign
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.engine.hasSpecialOffer
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.sdk.engine.upsaleOfferWithBetterMealOrRefundable
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.badge.HotelStarRatingView
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.HotelListItemViewPayload
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.image.HotelPhotoViewAction
import com.calbelor.ui.view.image.ImageListData
import com.calbelor.ui.view.image.ImageRecyclerView
import com.calbelor.ui.view.swipeanimation.ScrollingAnimationView
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.distance.UnitSystem

import io.denison.typedvalue.common.BoolValue
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import timber.log.Timber

/**
 * The card is a HotelListItemDelegate.HotelListCardView. It gets keepUntilDestroy and
 * resetCompositeDisposable by delegating CompositeDisposableComponent to a new Impl per instance,
 * so each card holds its own composite.
 */
class HotelListItemView(context: Context, attrs: AttributeSet?) :
  HotelListItemDelegate.HotelListCardView(context, attrs), CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

  companion object {
    /**
     * Inflates hl_item_hotel_list_card without attaching it to parent and casts the root to this
     * class, so that layout's root must be a HotelListItemView or the cast throws. It then stores
     * the relay and width cap before returning, so both are set before the caller binds or
     * attaches the card.
     */
    fun create(
      parent: ViewGroup,
      uiActions: PublishRelay<Any>,
      maxWidth: Int?
    ): HotelListItemView {
      return ((parent.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.hl_item_hotel_list_card, parent, false) as HotelListItemView)
        .also { view ->
          view.uiActions = uiActions
          view.maxWidth = maxWidth
        }
    }
  }

  /**
   * Set by each bindTo and read when the first photo finishes loading. It is true only on
   * non-tablets, when the payload asks for it and the hotel has more than one photo.
   */
  private var showSwipeHintAnimation = false
  /**
   * Blocks a second swipe hint from starting while one is still playing; the animation's end
   * listener clears it.
   */
  private var hintAnimationRunning = false
  /**
   * Assigned at the start of bindTo. The event lambdas in onAttachedToWindow read it, so an event
   * that arrives before the first bindTo throws UninitializedPropertyAccessException.
   */
  private lateinit var model: HotelListItemViewModel
  /**
   * Only create sets this, so a card inflated any other way throws on the first action it tries to
   * emit.
   */
  private lateinit var uiActions: PublishRelay<Any>
  /**
   * Upper bound, in pixels, on the measured width used in onMeasure; null means no cap.
   */
  private var maxWidth: Int? = null

  /**
   * Price colours are resolved once at construction; the special-offer and sold-out colours use
   * the same colour resource.
   */
  private val priceColorDefault = getColor(R.color.gray_303030)
  private val priceColorDiscount = getColor(R.color.blue_2196F3)
  private val priceColorSpecialOffer = getColor(R.color.red_D0021B)
  private val priceColorSoldOut = getColor(R.color.red_D0021B)

  /**
   * The three label backgrounds load lazily on first use, and that one Drawable instance is then
   * reassigned to priceLabelBackground on every later bind.
   */
  private val priceLabelLastRoomsBackground by lazy {
    getDrawable(R.drawable.hl_sr_item_label_last_rooms_background)
  }
  private val priceLabelDiscountBackground by lazy {
    getDrawable(R.drawable.hl_sr_item_label_discount_background)
  }
  private val priceLabelSpecialOfferBackground by lazy {
    getDrawable(R.drawable.hl_sr_item_label_special_offer_background)
  }
  /**
   * Gap between the flash icon and the price text in the special-offer branch; the other branches
   * set it back to 0.
   */
  private val priceDrawablePadding = getSize(R.dimen.hl_sr_item_price_drawable_padding)
  /**
   * These are fetched from CoreSearchComponent.instance and CoreDeveloperComponent.instance while
   * the view is constructed, not at bind time.
   */
  private val priceFormatter = CoreSearchComponent.instance.priceFormatter()
  private val currencySignFormatter = CoreSearchComponent.instance.currencySignFormatter()
  /**
   * Read with get() on every bind, so a change takes effect at the next bindTo without recreating
   * the card.
   */
  private val showHotelListItemDebugViewPref: BoolValue =
    CoreDeveloperComponent.instance.developerPreferences().showHotelListItemDebugView

  /**
   * Each attach creates four new subscriptions, and each one is passed to keepUntilDestroy.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A photo tap reports the photo's index in the hotel's photoIds, and indexOf gives -1 if the
    // id is not in that list. A tap on the no-photo placeholder reports 0. Both become one Clicked
    // action.
    Observable.merge(
      photosViewPager
        .viewActions
        .ofType<HotelPhotoViewAction.PhotoClicked>()
        .map { model.hotel.hotel.photoIds.indexOf(it.id) },
      noPhotoContainer.singleClicks().map { 0 }
    )
      .subscribe(
        { position ->
          uiActions.accept(HotelListItemViewAction.Clicked(model, position))
        },
        Timber::w
      )
      .keepUntilDestroy()

    // Every viewed photo emits PhotoSwiped, but InteractionHappened is sent only when the index is
    // not 0, so landing on the first photo does not count as an interaction.
    photosViewPager
      .viewActions
      .ofType<HotelPhotoViewAction.PhotoViewed>()
      .map { model.hotel.hotel.photoIds.indexOf(it.id) }
      .doOnNext { position ->
        uiActions.accept(HotelListItemViewAction.PhotoSwiped(model, position))
      }
      .filter { it != 0 }
      .subscribe(
        { position ->
          uiActions.accept(HotelListItemViewAction.InteractionHappened(model, position))
        },
        Timber::w
      )
      .keepUntilDestroy()

    // Only the load of the photo at position 0 can start the swipe hint.
    photosViewPager
      .viewActions
      .ofType<HotelPhotoViewAction.PhotoLoaded>()
      .filter { it.position == 0 }
      .subscribe(
        {
          // Example: on a phone, with three photos and a payload that asks for the hint, the first
          // photo load attaches a ScrollingAnimationView to cardView. Loads during the animation
          // are ignored; when it ends, the flag clears and SwipeAnimationHintShown is sent.
          if (showSwipeHintAnimation && !hintAnimationRunning) {
            hintAnimationRunning = true
            ScrollingAnimationView(context).apply {
              cornerRadius = resources.getDimensionPixelSize(R.dimen.hl_sr_item_corner_radius).toFloat()
              onAnimationEndListener = {
                hintAnimationRunning = false
                uiActions.accept(HotelListItemViewAction.SwipeAnimationHintShown)
              }
            }.attachTo(cardView)
          }
        },
        Timber::w
      )
      .keepUntilDestroy()

    // A favourite badge tap emits LikeClicked with the model last bound.
    favoriteBadgeView
      .singleClicks()
      .subscribe(
        { uiActions.accept(HotelListItemViewAction.LikeClicked(model)) },
        Timber::w
      )
      .keepUntilDestroy()
  }

  /**
   * The composite is reset before super runs, so that reset comes before the rest of the detach
   * work.
   */
  override fun onDetachedFromWindow() {
    resetCompositeDisposable()
    super.onDetachedFromWindow()
  }

  /**
   * The cap applies only when 1 <= maxWidth < the offered width, and the original measure mode is
   * kept. Example: maxWidth 600 with an offered width of 1080 measures at 600, while maxWidth 1200
   * or 0 leaves the 1080 spec as it is.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val maxWidth = maxWidth
    if (maxWidth != null) {
      val width = MeasureSpec.getSize(widthMeasureSpec)
      if (maxWidth in 1 until width) {
        super.onMeasure(
          MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec)),
          heightMeasureSpec
        )
        return
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Only the first payload is used, and only if it is a HotelListItemViewPayload. Any other
   * payload list binds as if there were none: no selection, no swipe hint and photo position 0.
   */
  override fun bindTo(model: HotelListItemViewModel, payloads: List<Any>) {
    this.model = model
    val payload = payloads.firstOrNull() as? HotelListItemViewPayload
    val isTablet = context.isTablet()
    // Selection shows only on tablets; on phones the card is never selected.
    isSelected = isTablet && payload?.isSelected ?: false
    showSwipeHintAnimation =
      !isTablet && payload?.showSwipeHintAnimation ?: false && model.hotel.hotel.photoIds.size > 1
    // The favourite badge needs both isFavorite and isFavoriteAvailable.
    favoriteBadgeView.isVisible = model.isFavorite && model.isFavoriteAvailable
    val photoPosition = payload?.photoPosition ?: 0
    val photoIds = model.hotel.hotel.photoIds
    // Exactly one of the photo and no-photo groups is visible. The pager is bound only when there
    // are photo ids, and it starts at the payload's position.
    noPhotoGroup.isVisible = photoIds.isEmpty()
    photoGroup.isVisible = photoIds.isNotEmpty()
    if (photoIds.isNotEmpty()) {
      photosViewPager.bindTo(ImageListData(photoIds, photoPosition))
    }

    val hotel = model.hotel.hotel

    // Inside run, rating and ratingReviewsCount resolve on hotel. At most one badge is passed on,
    // and the list is empty when neither type is present.
    hotel.run {
      // The overall badge is preferred, the vibe badge is the fallback
      val displayedOverallRatingBadgeModels =
        model.hotel.searchCardBadges
          .run {
            firstOrNull { it.type == "overall" }
              ?: firstOrNull { it.type == "vibe" }
          }
          ?.let { listOf(it) }
          .orEmpty()
          .map { BadgeLayoutViewModel.HotelBadge(it.label, it.color) }
      badgesLayout.bindTo(
        BadgeLayoutViewModel(
          badges = displayedOverallRatingBadgeModels,
          rating = rating,
          reviewsCount = ratingReviewsCount
        )
      )
    }

    // The city name is used only for hotels flagged as external to the city; otherwise the first
    // district name is used. With no districts, the badge is hidden.
    val locationNameBadge = model.hotel.hotel.city.name.takeIf { model.isExternalCityHotel }
      ?: model.hotel.hotel.districts.firstOrNull()?.name
    if (locationNameBadge != null) {
      locationBadgeView.isVisible = true
      locationBadgeView.text = locationNameBadge
    } else {
      locationBadgeView.isVisible = false
    }

    val distanceTarget = model.distanceTarget
    // The distance is cut to a whole Int by toInt before formatting.
    val distanceToHotel = distanceTarget?.distanceTo(hotel)?.toInt()
    var shouldShowDistanceBadge = false

    // A nearby metro station takes priority over the distance target. It is shown only when the
    // model allows it, the hotel's distanceToCenter is above 5000 and the station's distance is
    // below 900. Example: 6200 to the centre with a station at 450 shows the station, while 4000
    // to the centre falls through to the target badge.
    if (model.showDistanceToMetroBadge &&
      hotel.distanceToCenter > 5000
    ) {
      val nearestMetroStation = hotel.nearestPoisByCategory["metro_station"]
      if (nearestMetroStation != null) {
        // Each nearestPoisByCategory value splits into a POI and its distance.
        val (poi, distance) = nearestMetroStation
        if (distance < 900) {
          shouldShowDistanceBadge = true
          distanceBadgeView.isVisible = true
          bindDistanceBadge(
            model.unitSystem,
            distanceBadgeIcon(poi.category, hotel.city.id),
            poi.name,
            distance
          )
        }
      }
    }
    // Reached when no metro badge was shown. The badge then shows the distance target, or it is
    // hidden when there is no target or the target gives no distance.
    if (!shouldShowDistanceBadge) {
      if (distanceTarget != null && distanceToHotel != null) {
        distanceBadgeView.isVisible = true
        // The first when picks an icon category and the second picks a label. MapPoint and
        // SearchPoint share the search_location category. A CityCenter label adds the location
        // name in parentheses when it exists. A MultipleLocations target is named after the
        // hotel's nearest POI in that category, or gets an empty name if there is none.
        bindDistanceBadge(
          model.unitSystem,
          distanceBadgeIcon(
            when (distanceTarget) {
              is DistanceTarget.SingleLocation.Airport -> "airport"
              is DistanceTarget.SingleLocation.UserLocation -> "my_location"
              is DistanceTarget.SingleLocation.CityCenter -> "city_center"
              is DistanceTarget.SingleLocation.Hotel -> "hotel"
              is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.category
              is DistanceTarget.MultipleLocations -> distanceTarget.category
              is DistanceTarget.SingleLocation.MapPoint,
              is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
            },
            hotel.city.id
          ),
          when (distanceTarget) {
            is DistanceTarget.SingleLocation.Hotel -> distanceTarget.hotel.name
            is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.name
            is DistanceTarget.SingleLocation.MapPoint -> resources.getString(R.string.hl_search_type_name_location)
            is DistanceTarget.SingleLocation.Airport -> distanceTarget.locationName
            is DistanceTarget.SingleLocation.UserLocation -> resources.getString(R.string.hl_my_location)
            is DistanceTarget.SingleLocation.CityCenter -> resources.getString(R.string.hl_city_center) +
              (distanceTarget.locationName?.let { " (${distanceTarget.locationName})" } ?: "")
            is DistanceTarget.SingleLocation.SearchPoint -> distanceTarget.locationName
              ?: resources.getString(R.string.hl_search_point_distance_target)
            is DistanceTarget.MultipleLocations -> hotel.nearestPoisByCategory[distanceTarget.category]?.first?.name.orEmpty()
          },
          distanceToHotel
        )
      } else {
        distanceBadgeView.isVisible = false
      }
    }

    // Each availability state builds one layout of the price block. LOADING and UNKNOWN share
    // bindPriceUnknown and differ only in the progress bar and the detail text.
    when (model.hotel.roomsAvailability) {
      // Rooms are available
      RoomsAvailability.HAS_ROOMS -> {
        // bindTo can run again on the same view, so each branch first resets every price view it
        // does not set itself.
        priceProgress.isVisible = false
        priceChevronRightIcon.isVisible = true
        price.isVisible = true
        priceGroup.isVisible = false
        priceLabelGroup.isVisible = false
        priceDiscountView.isVisible = false
        priceOptionsView?.isVisible = false
        priceUpsaleView?.isVisible = false

        // priceText falls back to "-" when there is no minimum-price offer. checkNotNull throws
        // IllegalStateException if rooms are available but the model has no search params.
        val offer = model.hotel.minPriceOffer
        val searchParams = checkNotNull(model.searchParams)
        val nightsCount = searchParams.calendarData.nightsCount
        val priceText = offer?.let {
          priceFormatter.format(
            priceValue(it.price.toDouble(), model.totalPricePerNight, nightsCount),
            searchParams.additionalData.currency
          )
        } ?: "-"

        // Discount wins over special offer, which wins over the plain price; only one branch fills
        // price and priceDetails.
        if (offer != null && offer.hasValidDiscount()) {
          val currency = searchParams.additionalData.currency
          val discount = checkNotNull(offer.discount)
          // Example: with totalPricePerNight, 3 nights, an old price of 450 and an offer price of
          // 360, the card shows 120 in the discount colour with 150 struck through below it, plus
          // the changePercentage badge.
          val oldPrice = priceFormatter.format(
            priceValue(discount.oldPrice.toDouble(), model.totalPricePerNight, nightsCount),
            currency
          )
          price.text = priceText
          price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
          price.compoundDrawablePadding = 0
          price.setTextColor(priceColorDiscount)

          priceDetails.apply {
            text = SpannableString(oldPrice).apply {
              // The strikethrough span covers the whole old-price string.
              setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setTextColor(priceColorDiscount)
          }
          priceDiscountView.text = "${discount.changePercentage}%"
          priceDiscountView.isVisible = true
          priceLabelGroup.isVisible = true
          // capitalize uppercases only the first character of the localized label.
          priceLabel.text = getString(R.string.hl_discount).capitalize()
          priceLabelBackground.background = priceLabelDiscountBackground
        } else if (offer != null && offer.hasSpecialOffer()) {
          price.text = priceText
          // The flash icon sits at the start of the price text. Its padding has to be set here
          // because the other branches set it to 0.
          price.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.hl_ic_flash, 0, 0, 0)
          price.compoundDrawablePadding = priceDrawablePadding
          price.setTextColor(priceColorSpecialOffer)

          priceDetails.apply {
            text = numNightsText(model.totalPricePerNight, nightsCount)
            setTextColor(priceColorSpecialOffer)
          }
          priceLabelGroup.isVisible = true
          priceLabel.text = getString(R.string.hl_special_offer, "").capitalize()
          priceLabelBackground.background = priceLabelSpecialOfferBackground
        } else {
          price.text = priceText
          price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
          price.compoundDrawablePadding = 0
          price.setTextColor(priceColorDefault)

          priceDetails.apply {
            text = numNightsText(model.totalPricePerNight, nightsCount)
            setTextColor(priceColorDefault)
          }
        }

        // This runs after the three branches, so a non-zero available count replaces the discount
        // or special-offer label text and background with the last-rooms label, while the discount
        // percentage stays visible. Example: a discounted offer with available = 2 shows the
        // last-rooms plural for 2.
        if (offer != null && offer.options.available != 0) {
          priceLabelGroup.isVisible = true
          priceLabel.text = getQuantityString(
            R.plurals.hl_hotel_list_item_last_rooms,
            offer.options.available,
            offer.options.available
          ).capitalize()
          priceLabelBackground.background = priceLabelLastRoomsBackground
        }

        // Meal and refund notes and the breakfast upsale are skipped for cards from suggestions
        // and when there is no offer. priceOptionsView and priceUpsaleView can be missing from the
        // layout, so the code writes to them with safe calls.
        if (model.fromSuggestions.not() && offer != null) {
          val options = offer.options
          StringBuilder().apply {
            // Meal types by declaration order; the first one has no text
            when (options.mealType.ordinal) {
              1 -> append(getString(R.string.hl_hotel_room_option_breakfast_included))
              2 -> append(getString(R.string.hl_hotel_room_option_half_board))
              3 -> append(getString(R.string.hl_hotel_room_option_full_board))
              4 -> append(getString(R.string.hl_hotel_room_option_all_inclusive))
              5 -> append(getString(R.string.hl_hotel_room_option_ultra_all_inclusive))
            }
            // The refund note goes on its own line only when a meal text comes before it. If the
            // builder stays empty, the options view keeps the hidden state set above.
            if (options.refundable) {
              if (isNotEmpty()) {
                appendln()
              }
              append(getString(R.string.hl_hotel_room_option_refund))
            }
          }.toString()
            .takeIf { it.isNotEmpty() }
            ?.let {
              priceOptionsView?.text = it
              priceOptionsView?.isVisible = true
            }

          // The upsale shows only when the minimum offer has no meal and the offer returned by
          // upsaleOfferWithBetterMealOrRefundable is a breakfast one.
          model.hotel.upsaleOfferWithBetterMealOrRefundable()
            ?.takeIf { model.hotel.minPriceOffer?.options?.mealType == Proposal.MealType.NONE }
            ?.takeIf { it.options.mealType == Proposal.MealType.BREAKFAST }
            ?.let { breakfastOffer ->
              val minPriceOffer = model.hotel.minPriceOffer ?: return@let
              // Example: breakfast at 5500 against a minimum of 5000 gives a difference of 500.
              // With totalPricePerNight and 2 nights that becomes 250, formatted in the search
              // currency and put after " +" in the upsale string.
              val difference = breakfastOffer.price - minPriceOffer.price
              val priceDiff = priceFormatter.format(
                priceValue(
                  difference.toDouble(),
                  model.totalPricePerNight,
                  checkNotNull(model.searchParams).calendarData.nightsCount
                ),
                checkNotNull(model.searchParams).additionalData.currency
              )
              priceUpsaleView?.isVisible = true
              priceUpsaleView?.text = getString(
                R.string.hl_upsale_breakfast,
                " +$priceDiff"
              )
            }
        }
      }
      // Sold out
      RoomsAvailability.SOLD_OUT -> {
        // Sold out hides the chevron and shows both lines in the sold-out colour.
        priceProgress.isVisible = false
        priceChevronRightIcon.isVisible = false
        price.isVisible = true
        priceGroup.isVisible = false
        priceLabelGroup.isVisible = false
        priceDiscountView.isVisible = false
        priceOptionsView?.isVisible = false
        priceUpsaleView?.isVisible = false
        price.text = getString(R.string.hl_hotel_price_sold_out)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorSoldOut)
        priceDetails.apply {
          text = getString(R.string.hl_hotel_price_sold_out_description)
          setTextColor(priceColorSoldOut)
        }
      }
      // Prices are still being searched
      RoomsAvailability.LOADING -> bindPriceUnknown(model, isSearching = true)
      // No rooms on these dates
      RoomsAvailability.NO_ROOMS -> {
        // No rooms has the same layout as sold out but keeps the default colour and uses the
        // hl_on_these_dates detail string.
        priceProgress.isVisible = false
        priceChevronRightIcon.isVisible = false
        price.isVisible = true
        priceGroup.isVisible = false
        priceLabelGroup.isVisible = false
        priceDiscountView.isVisible = false
        priceOptionsView?.isVisible = false
        priceUpsaleView?.isVisible = false
        price.text = getString(R.string.hl_hotel_price_no_rooms)
        price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        price.compoundDrawablePadding = 0
        price.setTextColor(priceColorDefault)
        priceDetails.apply {
          text = getString(R.string.hl_on_these_dates)
          setTextColor(priceColorDefault)
        }
      }
      // Prices are unknown
      RoomsAvailability.UNKNOWN -> bindPriceUnknown(model, isSearching = false)
    }

    // Check-in and check-out dates show only on favourites cards that have search params;
    // datesTextView can be missing from the layout.
    val searchParams = model.searchParams
    if (model.fromFavorites && searchParams != null) {
      datesTextView?.text = getString(
        R.string.hl_short_dates,
        searchParams.calendarData.checkIn.short(),
        searchParams.calendarData.checkOut.short()
      )
      datesTextView?.isVisible = true
    } else {
      datesTextView?.isVisible = false
    }

    name.text = hotel.name
    // Hotels with 0 or fewer stars hide the star view.
    if (hotel.stars > 0) {
      stars.isVisible = true
      stars.numStars = hotel.stars
    } else {
      stars.isVisible = false
    }
    // The debug panel needs the developer preference switched on and is never shown on favourites
    // cards.
    if (showHotelListItemDebugViewPref.get() &&
      model.fromFavorites.not()
    ) {
      debugView.isVisible = true
      debugView.bind(model)
    } else {
      debugView.isVisible = false
    }
    // The filter background, icon and text always share one visibility, set by isFiltered.
    invalidFiltersBackground.isVisible = model.isFiltered
    invalidFiltersIcon.isVisible = model.isFiltered
    invalidFiltersTextView.isVisible = model.isFiltered
  }

  /**
   * Divides by the night count when the model asks for per-night prices and otherwise returns the
   * price as it is. Example: 300 for 3 nights gives 100.
   */
  private fun priceValue(
    price: Double,
    itHasTotalPricePerNight: Boolean,
    nightsCount: Int
  ): Double {
    return if (itHasTotalPricePerNight) price / nightsCount else price
  }

  /**
   * Per-night mode gives the per-night label; otherwise it gives the plural string chosen by the
   * night count, so 4 nights picks the plural form for 4.
   */
  private fun numNightsText(
    totalPricePerNight: Boolean,
    nightsCount: Int
  ): String? {
    return if (totalPricePerNight) {
      getString(R.string.hl_per_night)
    } else {
      getQuantityString(
        R.plurals.hl_for_nights,
        nightsCount,
        nightsCount
      )
    }
  }

  /**
   * When the hotel has no offers at all, price becomes INVISIBLE but keeps its space, and the
   * PriceGroupView is shown instead. Its currency sign comes from the search currency or, failing
   * that, the model's currency. When offers exist, price shows the minimum offer.
   */
  private fun bindPriceUnknown(
    model: HotelListItemViewModel,
    isSearching: Boolean
  ) {
    priceProgress.isVisible = isSearching
    priceChevronRightIcon.isVisible = false
    priceLabelGroup.isVisible = false
    priceDiscountView.isVisible = false
    priceOptionsView?.isVisible = false
    priceUpsaleView?.isVisible = false
    price.isInvisible = model.hotel.offers.isEmpty()
    val minPriceOffer = model.hotel.minPriceOffer
    val searchParams = model.searchParams
    // A formatted price needs both a minimum offer and search params. let swaps the offer for the
    // search params so run can read calendarData and additionalData, and if either is missing the
    // text is "-".
    val priceText = minPriceOffer
      ?.let { searchParams }
      ?.run {
        priceFormatter.format(
          priceValue(
            minPriceOffer.price.toDouble(),
            model.totalPricePerNight,
            calendarData.nightsCount
          ),
          additionalData.currency
        )
      } ?: "-"

    price.setTextColor(priceColorDefault)
    price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    price.compoundDrawablePadding = 0
    price.text = priceText
    priceGroup.isVisible = model.hotel.offers.isEmpty()
    priceGroup.setTextColor(priceColorDefault)
    // A hotel without a price group binds 0.
    priceGroup.bindTo(
      model.hotel.hotel.priceGroup ?: 0,
      currencySign = currencySignFormatter.getSign(searchParams?.additionalData?.currency ?: model.currency)
    )
    priceDetails.setTextColor(priceColorDefault)
    // While searching, the live string is used once a minimum offer exists and the plain searching
    // string before that; when not searching, the unknown-prices string is used.
    priceDetails.text = if (isSearching) {
      getString(
        if (model.hotel.minPriceOffer != null)
          R.string.hl_hotel_prices_searching_live
        else
          R.string.hl_hotel_prices_searching
      )
    } else {
      getString(R.string.hl_hotel_prices_unknown)
    }
  }

  /**
   * Puts the icon at the start of the badge and sets the text to the formatted distance, a spaced
   * hyphen and the target name. A new DistanceFormatter is created on every call.
   */
  private fun bindDistanceBadge(
    unitSystem: UnitSystem,
    @DrawableRes iconId: Int,
    targetName: String,
    distanceToHotel: Int
  ) {
    distanceBadgeView
      .setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(iconId), null, null, null)
    distanceBadgeView.text =
      "${DistanceFormatter(resources).formatShortWithFirstKmScaledToMeters(distanceToHotel, unitSystem)} - $targetName"
  }

  @DrawableRes
  private fun distanceBadgeIcon(
    category: String,
    cityId: Int
  ): Int {
    // Categories with no case here get the pin icon; these include the "hotel" and
    // "search_location" categories that bindTo passes in.
    return when (category) {
      "city_center" -> R.drawable.hl_sr_item_distance_city_center
      "airport" -> R.drawable.hl_sr_item_distance_airport
      "beach" -> R.drawable.hl_sr_item_distance_beach
      "metro_station" ->
        when (cityId) {
          // Two specific city ids get their own metro icons, and every other city uses the generic
          // one.
          12153 -> R.drawable.hl_sr_item_distance_metro_station_msk
          12196 -> R.drawable.hl_sr_item_distance_metro_station_spb
          else -> R.drawable.hl_sr_item_distance_metro_station
        }
      "my_location" -> R.drawable.hl_sr_item_distance_location
      "ski_lift" -> R.drawable.hl_sr_item_distance_ski_lift
      "train_station" -> R.drawable.hl_sr_item_distance_train_station
      else -> R.drawable.hl_sr_item_distance_pin
    }
  }

  /**
   * Each view property calls findViewById on every access instead of caching the view, so each
   * bindTo repeats the lookups.
   */
  private val distanceBadgeView: TextView
    get() = findViewById(R.id.distanceBadgeView)

  private val debugView: HotelListItemDebugView
    get() = findViewById(R.id.debugView)

  private val photoGroup: Group
    get() = findViewById(R.id.photoGroup)

  private val photosViewPager: ImageRecyclerView
    get() = findViewById(R.id.photosViewPager)

  private val name: TextView
    get() = findViewById(R.id.name)

  private val locationBadgeView: TextView
    get() = findViewById(R.id.locationBadgeView)

  private val badgesLayout: BadgeFlexboxLayout
    get() = findViewById(R.id.badgesLayout)

  private val stars: HotelStarRatingView
    get() = findViewById(R.id.stars)

  private val price: TextView
    get() = findViewById(R.id.price)

  private val priceDetails: TextView
    get() = findViewById(R.id.priceDetails)

  private val priceLabel: TextView
    get() = findViewById(R.id.priceLabel)

  private val priceLabelBackground: View
    get() = findViewById(R.id.priceLabelBackground)

  private val priceGroup: PriceGroupView
    get() = findViewById(R.id.priceGroup)

  private val priceProgress: MaterialProgressBar
    get() = findViewById(R.id.priceProgress)

  /**
   * The nullable properties cover views that can be missing from the inflated layout, so callers
   * use safe calls on them.
   */
  private val datesTextView: TextView?
    get() = findViewById(R.id.datesTextView)

  private val priceOptionsView: TextView?
    get() = findViewById(R.id.priceOptionsView)

  private val priceUpsaleView: TextView?
    get() = findViewById(R.id.priceUpsaleView)

  private val priceDiscountView: TextView
    get() = findViewById(R.id.priceDiscountView)

  private val priceChevronRightIcon: ImageView
    get() = findViewById(R.id.priceChevronRightIcon)

  private val favoriteBadgeView: ImageView
    get() = findViewById(R.id.favoriteBadgeView)

  private val priceLabelGroup: Group
    get() = findViewById(R.id.priceLabelGroup)

  private val noPhotoGroup: Group
    get() = findViewById(R.id.noPhotoGroup)

  private val noPhotoContainer: View
    get() = findViewById(R.id.noPhotoContainer)

  /**
   * The container that the swipe-hint animation attaches to.
   */
  private val cardView: CardView
    get() = findViewById(R.id.cardView)

  /**
   * The three invalid-filter views are switched together at the end of bindTo.
   */
  private val invalidFiltersIcon: ImageView
    get() = findViewById(R.id.invalidFiltersIcon)

  private val invalidFiltersBackground: View
    get() = findViewById(R.id.invalidFiltersBackground)

  private val invalidFiltersTextView: TextView
    get() = findViewById(R.id.invalidFiltersTextView)
}
