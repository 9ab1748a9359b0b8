/*
 * Screens where a favorite toggle can start, reported as the like referrer.
 */
package com.calbelor.ui.screen.favorite.analytics

enum class FavoriteActionSource {
    RESULTS,
    FAVORITES,
    HOTEL
}
