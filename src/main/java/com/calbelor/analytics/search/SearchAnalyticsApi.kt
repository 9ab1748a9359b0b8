/*
 * Declares a contract that supplies search analytics, its data and its interactor.
 */
package com.calbelor.analytics.search

interface SearchAnalyticsApi {
    fun searchAnalitics(): SearchAnalytics
    fun searchAnaliticsData(): SearchAnalyticsData
    fun searchAnaliticsInteractor(): SearchAnalyticsInteractor
}
