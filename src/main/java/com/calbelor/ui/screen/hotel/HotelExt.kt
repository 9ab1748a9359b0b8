/*
 * Maps hotel model values to display text or string resource ids for the hotel screen. It covers
 * property-type titles for the gallery, photo placeholder, amenities and details sections, upsale
 * titles for meal and bed options, and the POI category strings of a city's seasons. The title
 * helpers resolve text at once, while the upsale helpers return raw resource ids for the caller to
 * resolve. The two upsale helpers throw on values they have no text for.
 */
package com.calbelor.ui.screen.hotel

import android.content.res.Resources
import com.calbelor.api.model.City
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Season
import com.calbelor.core.R
import com.ixdelia.utils.resources.StringProvider

/**
 * Unlike the three helpers below, this one resolves through StringProvider rather than Resources.
 * Each when here has no else branch, so adding a PropertyType.Simple constant stops compilation
 * until every helper maps it.
 */
internal fun PropertyType.Simple.toGalleryTitle(stringProvider: StringProvider): String {
    val titleId = when (this) {
        PropertyType.Simple.HOTEL -> R.string.hl_photos_hotel
        PropertyType.Simple.MOTEL -> R.string.hl_photos_motel
        PropertyType.Simple.HOSTEL -> R.string.hl_photos_hostel
        PropertyType.Simple.PROPERTY -> R.string.hl_photos_property
    }
    return stringProvider.getString(titleId)
}

internal fun PropertyType.Simple.toPreviewPhotoPlaceholderTitle(resources: Resources): String {
    val titleId = when (this) {
        PropertyType.Simple.HOTEL -> R.string.hl_preview_photos_placeholder_hotel
        PropertyType.Simple.MOTEL -> R.string.hl_preview_photos_placeholder_motel
        PropertyType.Simple.HOSTEL -> R.string.hl_preview_photos_placeholder_hostel
        PropertyType.Simple.PROPERTY -> R.string.hl_preview_photos_placeholder_property
    }
    return resources.getString(titleId)
}

internal fun PropertyType.Simple.toAmenitiesTitle(resources: Resources): String {
    val titleId = when (this) {
        PropertyType.Simple.HOTEL -> R.string.hl_amenities_hotel
        PropertyType.Simple.MOTEL -> R.string.hl_amenities_motel
        PropertyType.Simple.HOSTEL -> R.string.hl_amenities_hostel
        PropertyType.Simple.PROPERTY -> R.string.hl_amenities_property
    }
    return resources.getString(titleId)
}

internal fun PropertyType.Simple.toDetailsTitle(resources: Resources): String {
    val titleId = when (this) {
        PropertyType.Simple.HOTEL -> R.string.hl_about_hotel
        PropertyType.Simple.MOTEL -> R.string.hl_about_motel
        PropertyType.Simple.HOSTEL -> R.string.hl_about_hostel
        PropertyType.Simple.PROPERTY -> R.string.hl_about_property
    }
    return resources.getString(titleId)
}

/**
 * Returns an Int resource id rather than text. For example, HALF_BOARD gives
 * hl_upsale_half_board_and_refundable when refundable is true, and hl_upsale_half_board when it is
 * false.
 */
internal fun Proposal.MealType.upsaleTitle(refundable: Boolean) = when (this) {
    Proposal.MealType.BREAKFAST -> {
        if (refundable) R.string.hl_upsale_breakfast_and_refundable else R.string.hl_upsale_breakfast
    }
    Proposal.MealType.HALF_BOARD -> {
        if (refundable) R.string.hl_upsale_half_board_and_refundable else R.string.hl_upsale_half_board
    }
    Proposal.MealType.FULL_BOARD -> {
        if (refundable) R.string.hl_upsale_full_board_and_refundable else R.string.hl_upsale_full_board
    }
    Proposal.MealType.ALL_INCLUSIVE -> {
        if (refundable) R.string.hl_upsale_all_inclusive_and_refundable else R.string.hl_upsale_all_inclusive
    }
    Proposal.MealType.ULTRA_ALL_INCLUSIVE -> {
        if (refundable) R.string.hl_upsale_ultra_all_inclusive_and_refundable else R.string.hl_upsale_ultra_all_inclusive
    }
    Proposal.MealType.NONE -> {
        // NONE has a title only when the offer is refundable. A non-refundable offer with no meal
        // throws IllegalArgumentException, so callers must not ask for a title in that case.
        if (refundable) R.string.hl_upsale_refundable else throw IllegalArgumentException("Unrecognized upsale: $this")
    }
}

/**
 * Only DOUBLE_AND_TWIN, DOUBLE and TWIN have an upsale title. Any other BedType throws
 * IllegalArgumentException, so callers need to filter first.
 */
internal fun Proposal.BedType.upsaleTitle() = when (this) {
    Proposal.BedType.DOUBLE_AND_TWIN -> R.string.hl_upsale_bed_type_double_and_twin
    Proposal.BedType.DOUBLE -> R.string.hl_upsale_bed_type_double
    Proposal.BedType.TWIN -> R.string.hl_upsale_bed_type_twin
    else -> throw IllegalArgumentException("Unsupported upsale bed type: $this")
}

/**
 * Keeps the seasons whose category is in SUPPORTED_CATEGORIES and maps each one to its
 * SEASON_TO_POIS string. A category with no entry maps to an empty string and is then dropped, as
 * is a mapped value that is empty. For example, seasons [A supported and mapped to "x", B
 * unsupported, C supported but unmapped] give ["x"]. The order follows seasons, and duplicates are
 * kept.
 */
internal fun City.collectSeasonPoiCategories(): List<String> = seasons.asSequence()
    .filter { season -> Season.Category.SUPPORTED_CATEGORIES.contains(season.category) }
    .map { season -> Season.Category.SEASON_TO_POIS.getOrElse(season.category) { "" } }
    .filter { it.isNotEmpty() }
    .toList()
