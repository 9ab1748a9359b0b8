/*
 * Gives other components access to FavoritesAnalytics, the only object this API exposes.
 */
package com.calbelor.analytics.favorites

interface FavoritesAnalyticsApi {
    fun favoritesAnalytics(): FavoritesAnalytics
}
