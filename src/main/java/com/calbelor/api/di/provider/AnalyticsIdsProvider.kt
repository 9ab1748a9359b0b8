package com.calbelor.api.di.provider

/**
 * Ids of this install in the analytics services; null while a service has none.
 */
interface AnalyticsIdsProvider {
    fun firebaseUserId(): String?
    fun amplitudeDeviceId(): String?
}
