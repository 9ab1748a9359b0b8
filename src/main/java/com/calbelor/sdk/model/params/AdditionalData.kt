/*
 * Holds a currency code plus an optional list of integer selections.
 */
package com.calbelor.sdk.model.params

data class AdditionalData(
    val currency: String,
    val selection: List<Int>? = null,
)
