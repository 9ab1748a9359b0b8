/*
 * Fetches remote config once in the background when an instance is constructed, and exposes typed
 * getters over fixed keys. On a successful fetch the values are activated and a Unit is pushed
 * into a replaying relay, which observeConfigReady exposes. A failed fetch is only logged, so no
 * ready signal follows. Getters read the config on each call rather than caching values. The
 * companion's map lists a default for each key.
 */
package com.calbelor.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import com.calbelor.utils.kotlin.toCompletable
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    rxSchedulers: RxSchedulers
) {

    /**
     * BehaviorRelay keeps its last value, so a subscriber that arrives after the fetch has
     * finished still receives the ready signal at once.
     */
    private val initRelay = BehaviorRelay.create<Unit>()
    fun observeConfigReady(): Observable<Unit> = initRelay

    init {
        // Activation comes before accept, so values read by ready observers are the newly fetched
        // ones.
        remoteConfig.fetch().toCompletable()
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.w(it) },
                onComplete = {
                    remoteConfig.activateFetched()
                    initRelay.accept(Unit)
                }
            )
    }

    /**
     * Only the exact string enabled turns this on; any other value reads as off.
     */
    fun showBedTypes() = remoteConfig.getString("hotels_bedtypes") == "enabled"

    fun showTotalPricePerNight() = remoteConfig.getBoolean("offer_total_price_per_night")

    fun abLiveSearchEnabled() = remoteConfig.getBoolean("android_hotels_live_results")
    /**
     * A caller compares this with the stored search count: with a threshold of 3, counts 0 to 2
     * stay off and counts from 3 onward qualify.
     */
    fun abLiveSearchInitialThreshold(): Long {
        return remoteConfig.getLong("android_hotels_live_results_search_threshold")
    }

    fun abAvuxiLowestRating(): Long {
        return remoteConfig.getLong("android_hotels_avuxi_lowest_rating")

    }

    fun rateMode(): String = remoteConfig.getString("android_app_review_dialog")
    fun rateControl(): String = remoteConfig.getString("android_app_review_control")
    fun rateEmoji(): String = remoteConfig.getString("android_app_review_emoji")
    fun rateConfirm() = remoteConfig.getBoolean("android_app_review_confirm")

    fun hotelsPromoBannerId(): String {
        return remoteConfig.getString("hotels_promo_banner_2018_id")
    }

    fun hotelsPromoBannerImage(): String {
        return remoteConfig.getString("hotels_promo_banner_2018_img")
    }

    fun hotelsPromoBannerUrl(): String {
        return remoteConfig.getString("hotels_promo_banner_2018_url")
    }

    fun hotelsPromoBannerAspectRatio(): Double {
        return remoteConfig.getDouble("hotels_promo_banner_2018_aspect")
    }

    companion object {
        val defaults: Map<String, Any> = mapOf(
            "hotels_bedtypes" to "disabled",
            "offer_total_price_per_night" to false,
            "android_hotels_live_results" to true,
            "android_hotels_live_results_search_threshold" to 0,
            "android_hotels_avuxi_lowest_rating" to 0,
            "android_app_review_dialog" to "off",
            "android_app_review_control" to "buttons",
            "android_app_review_emoji" to "stars",
            "android_app_review_confirm" to false,
            "hotels_promo_banner_2018_id" to "",
            "hotels_promo_banner_2018_img" to "",
            "hotels_promo_banner_2018_url" to "",
            "hotels_promo_banner_2018_aspect" to 4.1566
        )
    }
}
