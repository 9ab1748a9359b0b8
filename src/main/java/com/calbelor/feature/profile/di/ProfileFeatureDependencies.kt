/*
 * Lists every object the profile feature component takes from outside its own graph. Dagger treats
 * each provision method as a binding that ProfileFeatureModule and injected constructors can
 * request by type. An implementation is handed to ProfileFeatureComponent.Factory.create, and
 * Dagger calls these methods when it builds graph objects. All return types are non-null.
 */
package com.calbelor.feature.profile.di

import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import android.app.Application
import com.calbelor.api.account.AccountApi
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchRepository
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

interface ProfileFeatureDependencies {
    fun appRouter(): AppRouter
    fun rxSchedulers(): RxSchedulers
    fun profilePreferences(): ProfilePreferences
    fun authAvailability(): AuthFeatureAvailability
    fun currencyRepository(): CurrencyRepository
    fun searchRepository(): SearchRepository
    fun rateUsConditionsTracker(): RateUsConditionsTracker
    fun remoteConfigRepository(): HlRemoteConfigRepository
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun amplitudeTracker(): AmplitudeTracker
    fun stringProvider(): StringProvider
    fun developerFeatureAvailability(): DeveloperFeatureAvailability
    fun analyticsPreferences(): AnalyticsPreferences
    fun externalNavigator(): ProfileFeatureExternalNavigator
    /**
     * Dagger matches component-dependency bindings by return type alone, so this is the only
     * unqualified String binding and appVersionCode is the only Int. Adding another plain String
     * or Int method would give Dagger a duplicate binding.
     */
    fun appVersion(): String
    fun appVersionCode(): Int
    fun buildInfo(): BuildInfo
    fun authProcessor(): AuthProcessor
    fun statisticsTracker(): StatisticsTracker
    fun accountApi(): AccountApi
    /**
     * Exposes the Application itself, so graph objects can depend on it directly.
     */
    fun application(): Application
}
