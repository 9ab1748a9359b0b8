/*
 * Storage form of a gate's additional info; create copies the id, the confirmation regexps and the
 * optional booking and reviews JS lists field for field, keeping nulls as nulls.
 */
package com.calbelor.core.db.entity

import com.calbelor.api.model.GateAdditionalInfo

data class GatesAdditionalInfoEntity(
    val gateId: Int,
    val gateConfirmationRegexps: List<String>,
    val gateBookingJs: List<String>?,
    val gateReviewsJs: List<String>?
) {
    companion object {
        fun create(data: GateAdditionalInfo): GatesAdditionalInfoEntity {
            return GatesAdditionalInfoEntity(
                gateId = data.id,
                gateConfirmationRegexps = data.confirmationRegexps,
                gateBookingJs = data.bookingJs,
                gateReviewsJs = data.reviewsJs
            )
        }
    }
}
