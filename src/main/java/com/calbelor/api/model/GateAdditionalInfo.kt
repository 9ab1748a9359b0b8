/*
 * Immutable value pairing an integer id with four string lists, exposed as plain Java fields.
 */
package com.calbelor.api.model

data class GateAdditionalInfo(
    @JvmField val id: Int,
    @JvmField val confirmationRegexps: List<String>,
    @JvmField val bookingJs: List<String>,
    @JvmField val reviewsJs: List<String>,
    @JvmField val roomSelectJs: List<String>
)
