/*
 * Holds a gate's confirmation regexps and optional booking and reviews script lists, keyed by gate
 * id. The create factory copies them field for field from a GateAdditionalInfo. Hand-written value
 * equality and hashing let two instances with the same contents compare and hash alike.
 */
package com.calbelor.db.entity

import com.calbelor.api.model.GateAdditionalInfo

class GatesAdditionalInfoEntity(
    val gateId: Int,
    val gateConfirmationRegexps: List<String>,
    val gateBookingJs: List<String>?,
    val gateReviewsJs: List<String>?
) {

    companion object {

        /**
         * Maps the API model's id to gateId. The three lists are passed through as the references
         * the model returns.
         */
        fun create(data: GateAdditionalInfo): GatesAdditionalInfoEntity {
            return GatesAdditionalInfoEntity(
                data.id,
                data.confirmationRegexps,
                data.bookingJs,
                data.reviewsJs
            )
        }
    }

    override fun toString(): String {
        return "GatesAdditionalInfoEntity(" +
                "gateId=$gateId, " +
                "gateConfirmationRegexps=$gateConfirmationRegexps, " +
                "gateBookingJs=$gateBookingJs, " +
                "gateReviewsJs=$gateReviewsJs)"
    }

    /**
     * Lists are compared by contents through ==. Two null script lists are equal, but a null list
     * never equals an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GatesAdditionalInfoEntity) return false
        if (gateId != other.gateId) return false
        if (gateConfirmationRegexps != other.gateConfirmationRegexps) return false
        if (gateBookingJs != other.gateBookingJs) return false
        return gateReviewsJs == other.gateReviewsJs
    }

    override fun hashCode(): Int {
        var result = gateId
        result = 31 * result + gateConfirmationRegexps.hashCode()
        // Calling hashCode on a nullable list gives 0 when it is null, which keeps hashing
        // consistent with equals for null script lists.
        result = 31 * result + gateBookingJs.hashCode()
        result = 31 * result + gateReviewsJs.hashCode()
        return result
    }
}
