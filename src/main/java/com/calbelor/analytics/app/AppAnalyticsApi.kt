/*
 * Declares an interface with three accessors returning analytics-related objects.
 */
package com.calbelor.analytics.app

interface AppAnalyticsApi {
    fun appAnalytics(): AppAnalytics
    fun appAnalyticsData(): AppAnalyticsData
    fun appAnalyticsInteractor(): AppAnalyticsInteractor
}
