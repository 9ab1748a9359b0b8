/*
 * Account settings model whose fields are all nullable and default to null, so a partial object
 * can be built; Gson maps each to the snake_case key in its annotation.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName

data class AccountSettings(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("dormitory_and_shared_bathrooms_enabled")
    val dormitoryAndSharedBathroomsEnabled: Boolean? = null,
    @SerializedName("english_ota_enabled")
    val englishOtaEnabled: Boolean? = null,
    @SerializedName("display_prices_mode")
    val displayPricesMode: DisplayPricesMode? = null,
    @SerializedName("unit_system")
    val unitSystem: UnitSystem? = null
)
