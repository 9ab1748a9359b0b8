/*
 * Immutable value holding a currency, a gates flag and an optional selection list.
 */
package com.calbelor.ui.screen.searchform.nested.data

data class AdditionalData(
    val currency: String,
    val allowEnGates: Boolean,
    val selection: List<Int>? = null
)
