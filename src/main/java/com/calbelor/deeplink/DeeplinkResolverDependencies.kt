/*
 * Lists what the deeplink resolver needs from its host: navigation, build info, URL shortening,
 * destination history, the backend API, profile and search preferences, the search repository and
 * Rx schedulers.
 */
package com.calbelor.deeplink

import com.calbelor.api.CalbelorApi
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import cyvatix.common.navigation.AppRouter
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

/**
 * DeeplinkResolverComponent.init receives an implementation, and Dagger takes each of these
 * provision methods from it.
 */
interface DeeplinkResolverDependencies {

    fun appRouter(): AppRouter

    fun buildInfo(): BuildInfo

    fun urlShortener(): UrlShortener

    fun destinationHistoryStorage(): DestinationHistoryStorage

    fun calbelorApi(): CalbelorApi

    fun profilePreferences(): ProfilePreferences

    fun rxSchedulers(): RxSchedulers

    fun searchPreferences(): SearchPreferences

    fun searchRepository(): SearchRepository

}
