/*
 * Price display mode; Gson reads and writes each constant as the lower-case key held in the
 * companion.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName

enum class DisplayPricesMode {
    @SerializedName(KEY_PER_STAY)
    PER_STAY,
    @SerializedName(KEY_PER_NIGHT)
    PER_NIGHT;

    /**
     * The keys are const so they can be used as annotation arguments above.
     */
    companion object {
        const val KEY_PER_STAY = "per_stay"
        const val KEY_PER_NIGHT = "per_night"
    }
}
