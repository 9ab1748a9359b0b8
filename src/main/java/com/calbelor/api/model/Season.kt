/*
 * Gson model of a seasonal period: a category string plus start and end dates, which
 * StringLocalDateTypeAdapter converts between JSON strings and LocalDate; the companion lists the
 * supported categories and maps each to a point-of-interest key.
 */
package com.calbelor.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class Season(
    @SerializedName("category")
    @JvmField
    val category: String,

    @SerializedName("start_date")
    @JsonAdapter(StringLocalDateTypeAdapter::class)
    @JvmField
    val startDate: LocalDate,

    @SerializedName("end_date")
    @JsonAdapter(StringLocalDateTypeAdapter::class)
    @JvmField
    val endDate: LocalDate,
) {

    companion object Category {
        @JvmField
        val SUPPORTED_CATEGORIES = setOf(
            "ski",
            "beach",
        )

        /**
         * Keys are the same two categories as SUPPORTED_CATEGORIES; "beach" maps to itself while
         * "ski" maps to "ski_lift".
         */
        @JvmField
        val SEASON_TO_POIS = mapOf(
            "beach" to "beach",
            "ski" to "ski_lift",
        )
    }
}
