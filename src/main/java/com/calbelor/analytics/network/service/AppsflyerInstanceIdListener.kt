/*
 * Passes each new Firebase Cloud Messaging token to bindAppsFlyer for uninstall tracking. The cast
 * throws if the shared component instance is not the generated Dagger implementation.
 */
package com.calbelor.analytics.network.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.di.DaggerBaseAnalyticsComponent

class AppsflyerInstanceIdListener: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        (BaseAnalyticsComponent.instance as DaggerBaseAnalyticsComponent).bindAppsFlyer.updateServerUninstallToken(token)
    }
}
