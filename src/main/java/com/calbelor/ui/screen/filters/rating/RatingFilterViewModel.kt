/*
 * Two states rendered by bindTo: unavailable, or an enabled flag with a minimum rating in tenths.
 */
package com.calbelor.ui.screen.filters.rating

sealed class RatingFilterViewModel {
    object NotInitialized : RatingFilterViewModel()
    data class Initialized(val isEnabled: Boolean, val minRating: Int) : RatingFilterViewModel()
}
