/*
 * Holds the dependencies that the RxJava consumers in this package read through a single
 * constructor argument. For example, ApplicationInstallTracker uses appAnalyticsInteractor and
 * deeplinkResolverInteractor, and InitDefaultCurrencyHandler reads profilePreferences and
 * searchPreferences. NavigationEventHandler uses appRouter and appAnalyticsData. The class does no
 * work itself, and every property is fixed at construction.
 */
package com.calbelor

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.appsflyer.AppsFlyer
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.deeplink.DeeplinkResolverInteractor
import com.calbelor.gates.GatesLogosPrefetcher
import com.calbelor.notifier.SearchResultsNotifier
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchPreferences
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * All properties are public vals, so any holder of the delegate can reach every dependency.
 */
class CalbelorActivityDelegate(
    val accountDataSynchronizer: AccountDataSynchronizer,
    val appAnalytics: AppAnalytics,
    val appAnalyticsData: AppAnalyticsData,
    val appAnalyticsInteractor: AppAnalyticsInteractor,
    val appPreferences: AppPreferences,
    val appRouter: AppRouter,
    val buildInfo: BuildInfo,
    val appsFlyer: AppsFlyer,
    val currencyRepository: CurrencyRepository,
    val deeplinkResolverInteractor: DeeplinkResolverInteractor,
    val favoritesSynchronizer: FavoritesSynchronizer,
    val gatesLogosPrefetcher: GatesLogosPrefetcher,
    val lastKnownLocationProvider: LastKnownLocationProvider,
    val nearestLocationsProvider: NearestLocationsProvider,
    val profilePreferences: ProfilePreferences,
    val rxSchedulers: RxSchedulers,
    val searchPreferences: SearchPreferences,
    val searchResultsNotifier: SearchResultsNotifier
) {

    /**
     * Created once per delegate, so subscriptions added here can be disposed together by whoever
     * owns the delegate.
     */
    val disposables = CompositeDisposable()
}
