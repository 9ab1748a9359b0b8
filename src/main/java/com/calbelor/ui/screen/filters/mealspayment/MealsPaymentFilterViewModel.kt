/*
 * Immutable snapshot for a meals-payment filter row: checkable items keyed by string, plus a
 * three-way state.
 */
package com.calbelor.ui.screen.filters.mealspayment

data class MealsPaymentFilterViewModel(
    val items: List<Item>,
    val state: State
) {
    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )

    enum class State { DISABLED, LOADING, ENABLED }
}
