/*
 * Immutable review record with a nested Gate type; unlike its neighbours it does not implement
 * Serializable.
 */
package com.calbelor.api.model

import org.threeten.bp.LocalDate

data class HotelReview(
    @JvmField val authorName: String,
    @JvmField val date: LocalDate,
    @JvmField val gate: Gate,
    @JvmField val rating: Float,
    @JvmField val text: String,
    @JvmField val textNegative: String,
    @JvmField val textPositive: String,
    @JvmField val url: String
) {

    /**
     * Review source; link is this file's only nullable field, so Java callers must null-check it.
     */
    data class Gate(
        @JvmField val id: Int,
        @JvmField val name: String,
        @JvmField val link: String?
    )

}
