package com.calbelor.analytics.di

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker

import com.google.firebase.analytics.FirebaseAnalytics

import ru.cyvatix.abtests.AbTestRepository

/**
 * A non-null firebaseAnalytics, firebaseAbTestRepository or propertyTracker replaces the instance
 * the matching factory would otherwise build.
 */
open class BaseAnalyticsModule(
    @JvmField val firebaseAnalytics: FirebaseAnalytics?,
    @JvmField val firebaseAbTestRepository: AbTestRepository?,
    @JvmField val abTestRepository: AbTestRepository?,
    @JvmField val propertyTracker: PropertyTracker?,
    @JvmField val statisticsTracker: StatisticsTracker,
    @JvmField val firebaseRemoteConfig: RemoteConfig,
)
