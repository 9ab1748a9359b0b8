/*
 * Declares what the search form feature must get from its host: each member is a no-argument
 * function that returns one collaborator, and the interface holds no state or logic of its own.
 */
package com.calbelor.ui.screen.searchform.nested

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator
import cyvatix.common.navigation.AppRouter
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * No member has a default body, so an implementer must override all sixteen functions before this
 * interface can be used.
 */
interface SearchFormFeatureDependencies {
    fun rxSchedulers(): RxSchedulers
    fun stringProvider(): StringProvider
    fun calbelorApi(): CalbelorApi
    fun initialSearchParams(): SearchParams
    fun destinationHistoryStorage(): DestinationHistoryStorage
    fun searchRepository(): SearchRepository
    fun searchPreferences(): SearchPreferences
    fun mrButler(): MrButler
    fun buildInfo(): BuildInfo
    fun appRouter(): AppRouter
    /**
     * Navigation comes from two members, this one and appRouter, and an implementation must supply
     * both.
     */
    fun externalNavigator(): SearchFormFeatureExternalNavigator
    fun lastKnownLocationProvider(): LastKnownLocationProvider
    fun nearestLocationsProvider(): NearestLocationsProvider
    fun appAnalytics(): AppAnalytics
    fun appAnalyticsInteractor(): AppAnalyticsInteractor
    /**
     * An implementer must override this name with exactly this spelling.
     */
    fun profilePrefrences(): ProfilePreferences
}
