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
    val firebaseAnalytics: FirebaseAnalytics?,
    val firebaseAbTestRepository: AbTestRepository?,
    val abTestRepository: AbTestRepository?,
    val propertyTracker: PropertyTracker?,
    val statisticsTracker: StatisticsTracker,
    val firebaseRemoteConfig: RemoteConfig,
)
