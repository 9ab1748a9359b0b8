/*
 * Helpers for the hotel screens: form-factor and orientation checks, a location permission check,
 * and conversion of a proposal's Proposal.Options into display rows. toOptionModels turns option
 * fields into OptionModel rows with text from the StringProvider, in a fixed order, while
 * labelsSize counts most of those rows without building them. isPhone, isTablet, isPortrait and
 * isLandscape go through activityFrom, so they throw for a non-null Context that does not wrap an
 * Activity.
 */
package com.calbelor.ui.view.hotel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.calbelor.api.model.Proposal
import com.calbelor.ui.view.option.OptionModel
import com.calbelor.ui.view.recycler.ItemView
import com.ixdelia.utils.resources.StringProvider
import java.util.Locale

/**
 * Scales dp by the display density and truncates toward zero, so 10 dp at density 2.75 gives 27.5
 * and returns 27.
 */
@Deprecated("")
fun Context.dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

/**
 * One count per set flag, non-blank view sentence or nonzero available, plus 2 for the meal and
 * refund rows; the bed-type row that toOptionModels adds for single rooms is not counted. For
 * example, with only freeWifi and payNow set the result is 2 + 2 = 4, and a null receiver gives 0,
 * not 2.
 */
fun Proposal.Options?.labelsSize(): Int {
    return (this?.let {
        (if (it.privatePool) 1 else 0) +
                (if (it.viewSentence.isNotBlank()) 1 else 0) +
                (if (it.sharedBathroom) 1 else 0) +
                (if (it.freeWifi) 1 else 0) +
                (if (it.smoking) 1 else 0) +
                (if (it.hotelWebsite) 1 else 0) +
                (if (it.payLater) 1 else 0) +
                (if (it.payNow) 1 else 0) +
                (if (it.cardNotRequired) 1 else 0) +
                (if (it.privatePrice) 1 else 0) +
                (if (it.available != 0) 1 else 0)
        // The meal and refund labels are always shown
    }?.plus(2)) ?: 0
}

fun <T> bindTo(view: ItemView<in T>, model: T, payloads: List<*>) {
    view.bindTo(model)
}

/**
 * A null Context makes isPhone false, so this returns true for null.
 */
fun Context?.isTablet(): Boolean = !isPhone()

/**
 * Reads the is_phone boolean from the resources of the Activity that activityFrom finds; null
 * gives false.
 */
fun Context?.isPhone(): Boolean =
    this != null && activityFrom(this).resources.getBoolean(R.bool.is_phone)

/**
 * This and isLandscape are false for null and throw IllegalArgumentException through activityFrom
 * when no Activity is in the wrapper chain.
 */
fun Context?.isPortrait(): Boolean =
    this != null &&
            activityFrom(this).resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context?.isLandscape(): Boolean =
    this != null &&
            activityFrom(this).resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone returns false.
 */
fun Context?.hasLocationPermission(): Boolean =
    this != null && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun isInMultiWindowMode(activity: Activity?): Boolean =
    activity != null && activity.isInMultiWindowMode

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity. The Activity
 * branch must come first because Activity is itself a ContextWrapper; otherwise the walk would
 * pass the Activity by and throw at the end of the chain.
 */
fun activityFrom(context: Context?): Activity = when (context) {
    is Activity -> context
    is ContextWrapper -> activityFrom(context.baseContext)
    else -> throw IllegalArgumentException("Can not extract activity from context $context")
}

/**
 * Row order: bed type (single room only), meal, private pool, view, shared bathroom, wifi,
 * smoking, hotel website, pay later, pay now, refund, card not required, private price, rooms
 * left. A null receiver yields an empty list.
 */
fun Proposal.Options?.toOptionModels(
    singleRoom: Boolean,
    stringProvider: StringProvider,
    offers: List<Proposal>
): List<OptionModel> =
    this?.let { optionsValue ->
        mutableListOf<OptionModel>().apply {
            if (singleRoom) {
                add(
                    when (optionsValue.bedType) {
                        Proposal.BedType.UNKNOWN -> OptionModel.Negative(
                            stringProvider.getString(R.string.hl_hotel_room_option_bed_type_unknown)
                        )
                        Proposal.BedType.TWIN -> OptionModel.Positive(
                            stringProvider.getString(R.string.hl_hotel_room_option_bed_type_twin)
                        )
                        Proposal.BedType.DOUBLE -> OptionModel.Positive(
                            stringProvider.getString(R.string.hl_hotel_room_option_bed_type_double)
                        )
                        Proposal.BedType.DOUBLE_AND_TWIN -> OptionModel.Positive(
                            stringProvider.getString(R.string.hl_hotel_room_option_bed_type_double_and_twin)
                        )
                    }
                )
            }
            add(
                when (optionsValue.mealType) {
                    // The row stays Negative, but its text depends on the other offers: offers
                    // holding NONE and BREAKFAST give the meal-available text, while offers that
                    // all have NONE give the no-meal text.
                    Proposal.MealType.NONE -> OptionModel.Negative(
                        stringProvider.getString(
                            if (offers.any { it.options.mealType != Proposal.MealType.NONE }) {
                                R.string.hl_hotel_room_option_meal_available
                            } else {
                                R.string.hl_hotel_room_option_no_meal
                            }
                        )
                    )
                    Proposal.MealType.BREAKFAST -> OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_breakfast)
                    )
                    Proposal.MealType.HALF_BOARD -> OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_half_board)
                    )
                    Proposal.MealType.FULL_BOARD -> OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_full_board)
                    )
                    Proposal.MealType.ALL_INCLUSIVE -> OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive)
                    )
                    Proposal.MealType.ULTRA_ALL_INCLUSIVE -> OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive)
                    )
                }
            )
            if (optionsValue.privatePool) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_private_pool)
                    )
                )
            }
            if (optionsValue.viewSentence.isNotBlank()) {
                add(OptionModel.Positive(optionsValue.viewSentence))
            }
            if (optionsValue.sharedBathroom) {
                add(
                    OptionModel.Negative(
                        stringProvider.getString(R.string.hl_hotel_room_option_frame_bathroom)
                    )
                )
            }
            if (optionsValue.freeWifi) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_wifi)
                    )
                )
            }
            if (optionsValue.smoking) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_smoking)
                    )
                )
            }
            if (optionsValue.hotelWebsite) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_option_hotel_online_payment)
                    )
                )
            }
            if (optionsValue.payLater) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel)
                    )
                )
            }
            if (optionsValue.payNow) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_pay_now)
                    )
                )
            }
            // Always added, and Positive either way; refundable only picks which text is shown.
            add(
                OptionModel.Positive(
                    stringProvider.getString(
                        if (optionsValue.refundable) {
                            R.string.hl_hotel_room_option_refund
                        } else {
                            R.string.hl_hotel_room_option_non_refundable_low_price
                        }
                    )
                )
            )
            if (optionsValue.cardNotRequired) {
                add(
                    OptionModel.Positive(
                        stringProvider.getString(R.string.hl_hotel_room_option_card_not_required)
                    )
                )
            }
            if (optionsValue.privatePrice) {
                add(
                    OptionModel.Highlighted(
                        stringProvider.getString(R.string.hl_hotel_room_option_private_price)
                    )
                )
            }
            // available is both the plural quantity and the format argument, so 3 selects the
            // plural form for 3 and puts 3 into the text.
            optionsValue.available.let {
                if (it != 0) {
                    add(
                        OptionModel.Highlighted(
                            stringProvider.getQuantityString(
                                R.plurals.hl_hotel_prices_last_rooms,
                                it,
                                it
                            )
                        )
                    )
                }
            }
        }
    } ?: emptyList()

/**
 * Lowercases the default locale's language code using that same locale's casing rules.
 */
fun languageCode(): String = Locale.getDefault().language.lowercase(Locale.getDefault())
