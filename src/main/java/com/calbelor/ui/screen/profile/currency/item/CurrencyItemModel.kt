/*
 * Row data for one currency, where checked marks the saved currency.
 */
package com.calbelor.ui.screen.profile.currency.item

data class CurrencyItemModel(
    val code: String,
    val name: String,
    val checked: Boolean
)
