/*
 * Turns search and favorites data into values for display. Favorites sort by rating, highest
 * first, then by name. Proposals get a name with a room count and a staleness check against the
 * search's TTL. Room Options map to OptionModel.Positive or Negative labels. Most methods come in
 * pairs, one taking a StringProvider and one taking Resources or Context, which choose the same
 * string resources and must stay in step.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.content.res.Resources
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Proposal.BedType
import com.calbelor.api.model.Proposal.MealType
import com.calbelor.api.model.Proposal.Options
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.R
import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.ui.screen.hotel.offers.view.option.OptionModel
import com.ixdelia.utils.resources.StringProvider
import kotlin.comparisons.compareValues

/**
 * The swapped o2/o1 arguments sort rating in descending order, and names break ties in ascending
 * order. compareValues ranks null below any value, so a null rating would sort after every rated
 * hotel.
 */
val DEFAULT_FAVORITES_COMPARATOR: Comparator<FavoriteDataItem> =
    Comparator { o1: FavoriteDataItem, o2: FavoriteDataItem ->
        compareValues(
            o2.hotelData.hotel.rating, o1.hotelData.hotel.rating
        )
    }.then(Comparator { o1, o2 -> compareValues(o1.hotelData.hotel.name, o2.hotelData.hotel.name) })

/**
 * sortedWith returns a new list using a stable sort, so items with equal rating and name keep
 * their input order.
 */
fun List<FavoriteDataItem>.sortedFavoritesByDefault(): List<FavoriteDataItem> = this.sortedWith(DEFAULT_FAVORITES_COMPARATOR)

/**
 * Only more than one room adds the plural text in parentheses; numRooms of 1 or less returns the
 * bare name.
 */
fun Proposal.nameWithNumRooms(stringProvider: StringProvider): String =
    if (numRooms > 1) {
        "$name (${stringProvider.getQuantityString(R.plurals.hl_offer_num_rooms, numRooms, numRooms)})"
    } else {
        name
    }

fun Proposal.nameWithNumRooms(context: Context): String =
    if (numRooms > 1) {
        "$name (${context.resources.getQuantityString(R.plurals.hl_offer_num_rooms, numRooms, numRooms)})"
    } else {
        name
    }

fun Proposal.isOutdated(searchInfo: SearchInfo): Boolean {
    // A TTL for the proposal's gate overrides the search-wide one, and gates missing from the map
    // fall back to resultsTtl. Age is measured from the search timestamp, so every proposal of one
    // search and gate expires at the same time. The comparison is strict: with a TTL of 600000 ms,
    // a proposal exactly 600000 ms after the search is still current.
    val ttlMs = searchInfo.resultsTtlByGate[gate.id] ?: searchInfo.resultsTtl
    return System.currentTimeMillis() - searchInfo.searchTimestamp > ttlMs
}

fun Options.bedOptionModel(stringProvider: StringProvider): OptionModel {
    // This exhaustive when over BedType needs a branch for any new enum value. Only UNKNOWN is
    // shown as Negative.
    return when (bedType) {
        BedType.DOUBLE_AND_TWIN -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_bed_type_double_and_twin))
        BedType.DOUBLE -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_bed_type_double))
        BedType.TWIN -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_bed_type_twin))
        BedType.UNKNOWN -> OptionModel.Negative(stringProvider.getString(R.string.hl_hotel_room_option_bed_type_unknown))
    }
}

fun Options.mealOptionModel(stringProvider: StringProvider, offers: List<Proposal>): OptionModel {
    return when (mealType) {
        MealType.ULTRA_ALL_INCLUSIVE -> OptionModel.Positive(
            stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive)
        )
        MealType.ALL_INCLUSIVE -> OptionModel.Positive(
            stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive)
        )
        MealType.FULL_BOARD -> OptionModel.Positive(
            stringProvider.getString(R.string.hl_hotel_room_option_full_board)
        )
        MealType.HALF_BOARD -> OptionModel.Positive(
            stringProvider.getString(R.string.hl_hotel_room_option_half_board)
        )
        MealType.BREAKFAST -> OptionModel.Positive(
            stringProvider.getString(R.string.hl_hotel_room_option_breakfast)
        )
        MealType.NONE -> {
            // The no-meal label depends on the sibling offers: if any of them includes meals, the
            // text says meals are available; an empty list shows the no-meal text.
            val hasAnyMeal = offers.any { it.options.mealType != MealType.NONE }
            OptionModel.Negative(
                stringProvider.getString(
                    if (hasAnyMeal) {
                        R.string.hl_hotel_room_option_meal_available
                    } else {
                        R.string.hl_hotel_room_option_no_meal
                    }
                )
            )
        }
    }
}

/**
 * Same branches and strings as the StringProvider version, read through Resources.
 */
fun Options.mealOptionModel(resources: Resources, offers: List<Proposal>): OptionModel {
    return when (mealType) {
        MealType.ULTRA_ALL_INCLUSIVE -> OptionModel.Positive(
            resources.getString(R.string.hl_hotel_room_option_ultra_all_inclusive)
        )
        MealType.ALL_INCLUSIVE -> OptionModel.Positive(
            resources.getString(R.string.hl_hotel_room_option_all_inclusive)
        )
        MealType.FULL_BOARD -> OptionModel.Positive(
            resources.getString(R.string.hl_hotel_room_option_full_board)
        )
        MealType.HALF_BOARD -> OptionModel.Positive(
            resources.getString(R.string.hl_hotel_room_option_half_board)
        )
        MealType.BREAKFAST -> OptionModel.Positive(
            resources.getString(R.string.hl_hotel_room_option_breakfast)
        )
        MealType.NONE -> {
            val hasAnyMeal = offers.any { it.options.mealType != MealType.NONE }
            OptionModel.Negative(
                resources.getString(
                    if (hasAnyMeal) {
                        R.string.hl_hotel_room_option_meal_available
                    } else {
                        R.string.hl_hotel_room_option_no_meal
                    }
                )
            )
        }
    }
}

/**
 * Both outcomes are Positive; refundable selects the refund text, and non-refundable selects the
 * low-price text.
 */
fun Options.priceOptionModel(stringProvider: StringProvider): OptionModel.Positive =
    OptionModel.Positive(
        stringProvider.getString(
            if (refundable) {
                R.string.hl_hotel_room_option_refund
            } else {
                R.string.hl_hotel_room_option_non_refundable_low_price
            }
        )
    )

fun Options.priceOptionModel(resources: Resources): OptionModel.Positive = OptionModel.Positive(
    resources.getString(
        if (refundable) {
            R.string.hl_hotel_room_option_refund
        } else {
            R.string.hl_hotel_room_option_non_refundable_low_price
        }
    )
)
