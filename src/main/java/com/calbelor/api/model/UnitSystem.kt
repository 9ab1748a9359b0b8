/*
 * Unit system enum; Gson maps METRIC to "metric" and NON_METRIC to "nonmetric", which lacks the
 * underscore of the constant name.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName

enum class UnitSystem {
    @SerializedName(KEY_METRIC)
    METRIC,
    @SerializedName(KEY_NON_METRIC)
    NON_METRIC;

    companion object {
        const val KEY_NON_METRIC = "nonmetric"
        const val KEY_METRIC = "metric"
    }
}
