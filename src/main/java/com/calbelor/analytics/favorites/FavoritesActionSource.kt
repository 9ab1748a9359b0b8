/*
 * Enumerates the three sources a favorites action can be attributed to.
 */
package com.calbelor.analytics.favorites

enum class FavoritesActionSource {
    RESULTS, FAVORITES, HOTEL
}
