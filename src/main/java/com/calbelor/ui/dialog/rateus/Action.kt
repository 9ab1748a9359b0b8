/*
 * Events RateUsDialog emits through observeUIActions; OnRated carries the chosen rating.
 */
package com.calbelor.ui.dialog.rateus

sealed class Action {
    object OnConfirmed : Action()
    data class OnRated(val rating: Int) : Action()
    object OnLaterClicked : Action()
}
