/*
 * Row models for the guests picker: GuestCount drives a counter row, KidAge drives one child's age
 * row keyed by id.
 */
package com.calbelor.ui.screen.searchform.nested.guests.item

sealed class GuestViewModel {
    data class GuestCount(
        val count: Int,
        val incrementEnabled: Boolean,
        val decrementEnabled: Boolean
    ) : GuestViewModel()

    data class KidAge(
        val id: Int,
        val age: Int,
        val incrementEnabled: Boolean,
        val decrementEnabled: Boolean
    ) : GuestViewModel()
}
