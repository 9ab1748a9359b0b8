/*
 * Bundles shared services into one value: navigation, leak tracking, permissions, remote config,
 * URL shortening, feedback email and four analytics clients, plus the plain strings token and
 * hostPostfix. None of the thirteen fields is nullable. As a data class, equality compares every
 * field, and copy can replace any one of them.
 */
package com.calbelor.dependencies

import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.memoryleaks.MemoryLeaksTracker
import cyvatix.common.navigation.AppRouter
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate

data class CommonDependencies(
    val appRouter: AppRouter,
    val memoryLeaksTracker: MemoryLeaksTracker,
    val mrButler: MrButler,
    val permissionsDelegate: PermissionsActivityDelegate,
    val remoteConfig: FirebaseRemoteConfig,
    val token: String,
    val hostPostfix: String,
    val urlShortener: UrlShortener,
    val emailComposer: FeedbackEmailComposer,
    val amplitudeClient: AmplitudeClient,
    val facebookLogger: AppEventsLogger,
    val appsflyerLib: AppsFlyerLib,
    val firebaseAnalytics: FirebaseAnalytics
)
