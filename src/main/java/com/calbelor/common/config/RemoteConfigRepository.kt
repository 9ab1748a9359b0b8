/*
 * Wraps Firebase Remote Config by starting one fetch on the io scheduler when the repository is
 * built. On success it activates the fetched values and signals readiness. The getters read typed
 * values by key each time they are called. Until activation they return whatever values are
 * already active.
 */
package com.calbelor.common.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calbelor.utils.kotlin.toCompletable
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    rxSchedulers: RxSchedulers
) {
    /**
     * Replays its latest Unit to new subscribers, so callers that subscribe after the fetch still
     * see readiness; a failed fetch never emits.
     */
    private val initRelay = BehaviorRelay.create<Unit>()

    fun observeConfigReady(): Observable<Unit> = initRelay

    init {
        // Activating before accepting lets subscribers that react to readiness read the fetched
        // values. Errors are only logged and are not retried.
        remoteConfig.fetch()
            .toCompletable()
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onComplete = {
                    remoteConfig.activateFetched()
                    initRelay.accept(Unit)
                },
                onError = { Timber.w(it) }
            )
    }

    fun showTotalPricePerNight(): Boolean {
        return remoteConfig.getBoolean("offer_total_price_per_night")
    }

    fun abLiveSearchEnabled(): Boolean {
        return remoteConfig.getBoolean("android_hotels_live_results")
    }

    fun abLiveSearchInitialThreshold(): Long {
        return remoteConfig.getLong("android_hotels_live_results_search_threshold")
    }

    fun abAvuxiLowestRating(): Long {
        return remoteConfig.getLong("android_hotels_avuxi_lowest_rating")
    }

    fun rateMode(): String {
        return remoteConfig.getString("android_app_review_dialog")
    }

    fun rateControl(): String {
        return remoteConfig.getString("android_app_review_control")
    }

    fun rateEmoji(): String {
        return remoteConfig.getString("android_app_review_emoji")
    }

    fun rateConfirm(): Boolean {
        return remoteConfig.getBoolean("android_app_review_confirm")
    }

    /**
     * Each key pairs with one getter above and gives the type it reads: Boolean, Long (stored here
     * as Int literals) or String.
     */
    companion object {
        // Review dialog is disabled by default
        val defaults = mapOf(
            "offer_total_price_per_night" to false,
            "android_hotels_live_results" to true,
            "android_hotels_live_results_search_threshold" to 0,
            "android_hotels_avuxi_lowest_rating" to 0,
            "android_app_review_dialog" to "off",
            "android_app_review_control" to "buttons",
            "android_app_review_emoji" to "stars",
            "android_app_review_confirm" to false
        )
    }
}
