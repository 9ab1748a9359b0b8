/*
 * Describes one upsale row: each variant carries checked and enabled flags plus a preformatted
 * price string that UpsaleView shows. The bed variant adds a bed type, and the meal variant adds
 * the meal type and refundable flag used for its title, plus extra price, guest and night figures.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

import com.calbelor.api.model.Proposal

/**
 * Being sealed lets the when in UpsaleView.setUpsaleList cover all cases without else, so a new
 * subclass needs a branch there.
 */
sealed class UpsaleModel {
    abstract val isChecked: Boolean
    abstract val isEnabled: Boolean
    abstract val price: String

    data class BedTypeUpsaleModel(
        override val isChecked: Boolean,
        override val isEnabled: Boolean,
        override val price: String,
        val bedType: Proposal.BedType
    ) : UpsaleModel()

    data class MealTypeUpsaleModel(
        override val price: String,
        override val isChecked: Boolean,
        override val isEnabled: Boolean,
        val extraPricePercent: Double,
        val adults: Int,
        val kids: Int,
        val nights: Int,
        val mealType: Proposal.MealType,
        val refundable: Boolean
    ) : UpsaleModel()
}
