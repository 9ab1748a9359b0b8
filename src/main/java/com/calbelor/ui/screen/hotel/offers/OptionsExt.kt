/*
 * Turns a room proposal's option flags into an ordered list of coloured label models, and counts
 * how many labels those flags produce. toOptionModels walks the flags in a fixed display order and
 * always adds the meal and price entries. labelsSize tallies the same flags without building
 * anything.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.api.model.Proposal
import com.calbelor.core.R
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.ui.screen.hotel.offers.view.option.OptionModel
import com.calbelor.utils.kotlin.bedOptionModel
import com.calbelor.utils.kotlin.mealOptionModel
import com.calbelor.utils.kotlin.priceOptionModel
import com.ixdelia.utils.resources.StringProvider

/**
 * Each set flag, a non-blank view sentence and a non-zero available count add one, plus two for
 * meal and price. For example, privatePool and freeWifi true with available 3 gives 1+1+1+2 = 5. A
 * null receiver yields 0, not 2.
 */
fun Proposal.Options?.labelsSize(): Int {
    if (this == null) return 0
    return this.privatePool.toInt() +
        this.viewSentence.isNotBlank().toInt() +
        this.sharedBathroom.toInt() +
        this.freeWifi.toInt() +
        this.smoking.toInt() +
        this.hotelWebsite.toInt() +
        this.payLater.toInt() +
        this.payNow.toInt() +
        this.cardNotRequired.toInt() +
        this.privatePrice.toInt() +
        (this.available != 0).toInt() +
        2 // meal and price options
}

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Proposal.Options?.toOptionModels(
    developerPreferences: DeveloperPreferences,
    stringProvider: StringProvider,
    offers: List<Proposal>,
): List<OptionModel> {
    // Null options produce no labels at all, not even meal and price.
    if (this == null) return emptyList()
    val models = mutableListOf<OptionModel>()

    // The bed entry appears only when this developer preference is on, and then it comes first.
    if (developerPreferences.forceShowBedTypes.get()) {
        models += bedOptionModel(stringProvider)
    }
    // meal option is always shown
    models += mealOptionModel(stringProvider, offers)

    if (this.privatePool) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_private_pool),
        )
    }

    // The sentence itself becomes the label text, so blank or whitespace-only sentences are
    // skipped.
    if (this.viewSentence.isNotBlank()) {
        models += OptionModel.Positive(
            optionName = this.viewSentence,
        )
    }

    // A shared bathroom is the only flag rendered as a Negative label.
    if (this.sharedBathroom) {
        models += OptionModel.Negative(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_frame_bathroom),
        )
    }

    if (this.freeWifi) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_wifi),
        )
    }

    if (this.smoking) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_smoking),
        )
    }

    if (this.hotelWebsite) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_option_hotel_online_payment),
        )
    }

    if (this.payLater) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel),
        )
    }

    if (this.payNow) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_pay_now),
        )
    }

    // price option is always shown
    models += priceOptionModel(stringProvider)

    if (this.cardNotRequired) {
        models += OptionModel.Positive(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_card_not_required),
        )
    }

    if (this.privatePrice) {
        models += OptionModel.Highlighted(
            optionName = stringProvider.getString(R.string.hl_hotel_room_option_private_price),
        )
    }

    // Any non-zero count shows, negatives included. available is passed twice: once to pick the
    // plural form and once as the format argument.
    if (this.available != 0) {
        models += OptionModel.Highlighted(
            optionName = stringProvider.getQuantityString(
                R.plurals.hl_hotel_prices_last_rooms,
                this.available,
                this.available,
            ),
        )
    }

    return models
}
