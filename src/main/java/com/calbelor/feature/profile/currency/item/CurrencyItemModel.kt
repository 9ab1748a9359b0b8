/*
 * Holds one currency row's code, display name and whether it is the selected one.
 */
package com.calbelor.feature.profile.currency.item

data class CurrencyItemModel(
    val code: String,
    val name: String,
    val checked: Boolean
)
