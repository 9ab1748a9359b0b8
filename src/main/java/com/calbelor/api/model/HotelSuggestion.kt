/*
 * Immutable pairing of an integer id with a double price.
 */
package com.calbelor.api.model

data class HotelSuggestion(
    @JvmField val id: Int,
    @JvmField val price: Double
)
