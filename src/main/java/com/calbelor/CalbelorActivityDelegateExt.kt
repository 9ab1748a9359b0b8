package com.calbelor

import android.app.Activity
import android.content.Intent
import com.calbelor.analytics.app.DynamicLinkMapper
import com.calbelor.analytics.app.PreferenceCurrencyMapper
import com.calbelor.analytics.app.PriceTotalMapper
import com.calbelor.analytics.app.UnitSystemMapper
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Records the install once: the AppsFlyer conversion data is asked for only while the install
 * has not been tracked.
 */
fun CalbelorActivityDelegate.trackApplicationInstallIfNeeded() {
    if (!appAnalyticsInteractor.analyticsPreferences.installTracked.get()) {
        appsFlyer.getConversionData(ApplicationInstallTracker(this)::accept)
    }
}

/**
 * Each change of the currency, unit system or price display preference becomes an app analytics
 * event. The values held when the app starts are not sent.
 */
fun CalbelorActivityDelegate.trackAnalyticsEvents() {
    Observable.merge(
        profilePreferences.currency.asObservable().skip(1).distinctUntilChanged()
            .map(PreferenceCurrencyMapper(appAnalyticsInteractor)),
        profilePreferences.unitSystem.asObservable().skip(1).distinctUntilChanged()
            .map(UnitSystemMapper(appAnalyticsInteractor)),
        profilePreferences.totalPricePerNight.asObservable().skip(1).distinctUntilChanged()
            .map(PriceTotalMapper(appAnalyticsInteractor))
    )
        .filter(AnalyticsEventFilter(this))
        .subscribe(AnalyticsEventSender(appAnalytics), AnalyticsErrorLogger)
        .addTo(disposables)
}

fun CalbelorActivityDelegate.trackNavigationEvents() {
    appRouter.observeNavigationEvents()
        .subscribe(NavigationEventHandler(this), NavigationErrorLogger)
        .addTo(disposables)
}

/**
 * Sets the first currency the server lists when the user has chosen none.
 */
fun CalbelorActivityDelegate.initDefaultCurrency() {
    currencyRepository.observeCurrencies()
        .subscribeOn(rxSchedulers.io())
        .observeOn(rxSchedulers.ui())
        .subscribe(InitDefaultCurrencyHandler(this), InitDefaultCurrencyErrorLogger)
        .addTo(disposables)
}

/**
 * The dynamic link that opened the activity, if any, is resolved to launch params.
 */
fun CalbelorActivityDelegate.trackLaunchParams(activity: Activity, intent: Intent) {
    appAnalyticsInteractor.dynamicLinks.parse(intent)
        .flatMap { DynamicLinkMapper(appAnalyticsInteractor).apply(it!!) }
        .observeOn(rxSchedulers.ui())
        .subscribe(LaunchParamsHandler(this), LaunchParamsErrorLogger)
        .addTo(disposables)
}
