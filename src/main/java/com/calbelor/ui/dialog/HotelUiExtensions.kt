/*
 * Extension helpers for the hotel screens. They adjust view padding and read margins, wait for a
 * layout pass, and turn clicks and touches into throttled streams. They also build localized
 * labels for distance targets and property types, filter offer proposals, and decide whether map
 * items share one marker. The helpers are mostly independent: cardTitle falls back to title, and
 * isBooking reads GATE_ID_BOOKING. Season activity depends on the device's current date.
 */
package com.calbelor.ui.dialog

import android.content.res.Resources
import android.text.Spannable
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cyvatix.common.filters.base.Filter
import com.calbelor.R
import com.calbelor.api.model.City
import com.calbelor.api.model.HotelReview
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.DistanceTarget.MultipleLocations
import com.calbelor.core.filters.DistanceTarget.SingleLocation.Airport
import com.calbelor.core.filters.DistanceTarget.SingleLocation.CityCenter
import com.calbelor.core.filters.DistanceTarget.SingleLocation.Hotel
import com.calbelor.core.filters.DistanceTarget.SingleLocation.MapPoint
import com.calbelor.core.filters.DistanceTarget.SingleLocation.Poi
import com.calbelor.core.filters.DistanceTarget.SingleLocation.SearchPoint
import com.calbelor.core.filters.DistanceTarget.SingleLocation.UserLocation
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersFilters
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.utils.kotlin.simpleDistanceTo
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.globalLayouts
import com.jakewharton.rxbinding3.view.touches
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

/**
 * Adds to the existing bottom padding rather than replacing it, so calling this twice with 10 adds
 * 20 in total.
 */
fun View.addBottomPadding(value: Int) {
  setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + value)
}

/**
 * Completes on the first global layout callback after subscription; a view that is already laid
 * out completes only when another layout pass happens.
 */
fun View.afterMeasured(): Completable = globalLayouts().firstOrError().ignoreElement()

/**
 * For Airport, Poi and Hotel the label is the "distance to" text, a space, and the place name.
 * Beach and ski-lift groups use "near any" wording, and every other case falls back to title().
 */
fun DistanceTarget.cardTitle(strings: StringProvider) = when (this) {
  is MapPoint -> strings.getString(R.string.hl_search_hotels_near_location)
  is UserLocation -> strings.getString(R.string.hl_search_hotels_near_your_location)
  is CityCenter -> strings.getString(R.string.hl_search_hotels_near_city_center)
  is Airport -> strings.getString(R.string.hl_distance_to) + " " + locationName
  is Poi -> strings.getString(R.string.hl_distance_to) + " ${poi.name}"
  is Hotel -> strings.getString(R.string.hl_distance_to) + " ${hotel.name}"
  is SearchPoint -> strings.getString(R.string.hl_search_hotels_near_location_search)
  is MultipleLocations -> when (category) {
    "beach" -> strings.getString(R.string.hl_search_hotels_near_any_beach)
    "ski_lift" -> strings.getString(R.string.hl_search_hotels_near_any_ski_lifts)
    else -> title(strings)
  }
  else -> title(strings)
}

/**
 * Keeps the order of seasons and any duplicate categories; seasons with an empty category are
 * dropped.
 */
fun City.collectSeasonPoiCategories(): List<String> {
  return seasons
      .asSequence()
      .filter { season -> season.isActive }
      .map { season -> season.category }
      .filter { category -> category.isNotEmpty() }
      .toList()
}

/**
 * A season is active while today lies between its start and end dates, both included.
 */
private val Season.isActive: Boolean
  get() = LocalDate.now().let { today -> !today.isBefore(startDate) && !today.isAfter(endDate) }

/**
 * Width needed to lay the text out without wrapping, measured as the widest line when breaking
 * only at newlines.
 */
fun Spannable.desiredWidth(paint: TextPaint): Float = StaticLayout.getDesiredWidth(this, paint)

// Keeps only the proposals that fully match every enabled filter
fun List<Proposal>.filter(filters: OffersFilters): List<Proposal> {
  // Only the meal, payment and bed-type filters are considered, and disabled ones are left out.
  val enabledFilters = arrayOf(filters.mealsFilters, filters.paymentFilters, filters.bedTypeFilters)
      .filter(Filter<*>::isEnabled)

  // With no enabled filter, the receiver list itself is returned rather than a filtered copy.
  return if (enabledFilters.isEmpty()) {
    this
  } else {
    // A proposal stays only if every enabled filter scores exactly 1.0; a partial score such as
    // 0.5 from any one filter removes it.
    filter { proposal -> enabledFilters.all { filter -> filter.match(proposal) == 1.0 } }
  }
}

val View.horizontalMargins: Int
  get() {
    // Requires layout params of MarginLayoutParams type; any other type makes the cast throw.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Start and end margins make the sum independent of layout direction, e.g. start 8 and end 16
    // give 24.
    return layoutParams.marginStart + layoutParams.marginEnd
  }

val View.verticalMargins: Int
  get() {
    // Same cast requirement as horizontalMargins; top 4 and bottom 12 give 16.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    return layoutParams.topMargin + layoutParams.bottomMargin
  }

val HotelReview.Gate.isBooking: Boolean
  get() = id == GATE_ID_BOOKING

/**
 * Takes the direction from a boolean resource, so it follows resource qualifiers rather than the
 * view's own layout direction.
 */
fun View.isRtl() = context.resources.getBoolean(R.bool.is_rtl)

/**
 * Any Extended value not listed here throws IllegalArgumentException. The Resources overload below
 * repeats this mapping, so both must change together.
 */
fun Extended.propertyName(provider: StringProvider): String {
  return when (this) {
    Extended.APARTHOTEL -> provider.getString(R.string.hl_property_apart_hotel)
    Extended.APARTMENT -> provider.getString(R.string.hl_property_apartment)
    Extended.BB -> provider.getString(R.string.hl_property_bed_breakfast)
    Extended.FARM -> provider.getString(R.string.hl_property_farm)
    Extended.GUEST -> provider.getString(R.string.hl_property_guesthouse)
    Extended.HOSTEL -> provider.getString(R.string.hl_property_hostel)
    Extended.HOTEL -> provider.getString(R.string.hl_property_hotel)
    Extended.LODGE -> provider.getString(R.string.hl_property_lodge)
    Extended.MOTEL -> provider.getString(R.string.hl_property_motel)
    Extended.OTHER -> provider.getString(R.string.hl_property_unknown)
    Extended.RESORT -> provider.getString(R.string.hl_property_resort)
    Extended.ROOM -> provider.getString(R.string.hl_property_room)
    Extended.VACATION -> provider.getString(R.string.hl_property_vacation)
    Extended.VILLA -> provider.getString(R.string.hl_property_villa)
    else -> throw IllegalArgumentException("Unknown property type: $this")
  }
}

/**
 * The when has no else branch, so every DistanceTarget subtype needs a branch. A CityCenter named
 * "Rome" yields the city-center text followed by " (Rome)", or just the text when the name is
 * null. An unknown MultipleLocations category returns its raw key.
 */
fun DistanceTarget.title(strings: StringProvider): String {
  return when (this) {
    is Airport -> locationName
    is CityCenter -> "${strings.getString(R.string.hl_city_center)}${locationName?.let { " ($it)" } ?: ""}"
    is Hotel -> hotel.name
    is MapPoint -> strings.getString(R.string.hl_search_type_name_location)
    is Poi -> poi.name
    is UserLocation -> strings.getString(R.string.hl_my_location)
    is MultipleLocations -> when (category) {
      "beach" -> strings.getString(R.string.hl_all_beaches)
      "metro_station" -> strings.getString(R.string.hl_metro_stations)
      "ski_lift" -> strings.getString(R.string.hl_all_ski_lifts)
      else -> this.category
    }
    is SearchPoint -> locationName ?: strings.getString(R.string.hl_search_point_distance_target)
  }
}

/**
 * Exhaustive over the four Simple values, so a new value stops this from compiling until it gets a
 * title.
 */
fun PropertyType.Simple.toGalleryTitle(stringProvider: StringProvider): String {
  return when (this) {
    PropertyType.Simple.HOTEL -> stringProvider.getString(R.string.hl_photos_hotel)
    PropertyType.Simple.MOTEL -> stringProvider.getString(R.string.hl_photos_motel)
    PropertyType.Simple.HOSTEL -> stringProvider.getString(R.string.hl_photos_hostel)
    PropertyType.Simple.PROPERTY -> stringProvider.getString(R.string.hl_photos_property)
  }
}

/**
 * Same labels as the StringProvider overload, for callers that hold Resources.
 */
fun Extended.propertyName(resources: Resources): String {
  return when (this) {
    Extended.APARTHOTEL -> resources.getString(R.string.hl_property_apart_hotel)
    Extended.APARTMENT -> resources.getString(R.string.hl_property_apartment)
    Extended.BB -> resources.getString(R.string.hl_property_bed_breakfast)
    Extended.FARM -> resources.getString(R.string.hl_property_farm)
    Extended.GUEST -> resources.getString(R.string.hl_property_guesthouse)
    Extended.HOSTEL -> resources.getString(R.string.hl_property_hostel)
    Extended.HOTEL -> resources.getString(R.string.hl_property_hotel)
    Extended.LODGE -> resources.getString(R.string.hl_property_lodge)
    Extended.MOTEL -> resources.getString(R.string.hl_property_motel)
    Extended.OTHER -> resources.getString(R.string.hl_property_unknown)
    Extended.RESORT -> resources.getString(R.string.hl_property_resort)
    Extended.ROOM -> resources.getString(R.string.hl_property_room)
    Extended.VACATION -> resources.getString(R.string.hl_property_vacation)
    Extended.VILLA -> resources.getString(R.string.hl_property_villa)
    else -> throw IllegalArgumentException("Unknown property type: $this")
  }
}

/**
 * Lets the first click through, then drops clicks for 300 ms on the UI scheduler: clicks at 0, 100
 * and 350 ms emit at 0 and 350.
 */
fun View.singleClicks(): Observable<Unit> = clicks().throttleFirst(300, TimeUnit.MILLISECONDS, AppRxSchedulers.ui())

// Items lying close enough to each other are drawn as one group marker
fun <T : ViewModel.MapItem> List<T>.shouldRenderedAsGroup(): Boolean {
  val builder = LatLngBounds.Builder()
  for (item in this) {
    builder.include(item.position)
  }
  val latLngBounds = builder.build()
  // Compares the corners of the box enclosing all positions; a single item gives a point-sized
  // box, distance 0, and so a group.
  val distance = latLngBounds.northeast.simpleDistanceTo(latLngBounds.southwest)
  return distance < 20
}

/**
 * Same 300 ms throttling as singleClicks, applied to every MotionEvent, so move and up events
 * inside the window are dropped as well.
 */
fun View.singleTouches(): Observable<MotionEvent> = touches().throttleFirst(300, TimeUnit.MILLISECONDS,
    AppRxSchedulers.ui())

/**
 * Gate id matched by isBooking.
 */
private const val GATE_ID_BOOKING = 2
