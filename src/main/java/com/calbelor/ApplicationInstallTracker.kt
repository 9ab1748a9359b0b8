/*
 * Records install attribution from a map of string attributes once per install, and passes on any
 * launch parameters parsed from the install deeplink. The installTracked preference guards the
 * first call. That call copies selected keys into analyticsData and, if af_sub5 is present, parses
 * it as a link and sends DeepLinkOpened. It then sends AppInstalled and sets the flag, so later
 * calls record nothing. Successfully parsed parameters go to the deeplink resolver only after the
 * flag is set.
 */
package com.calbelor

import android.text.TextUtils
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.deeplink.LaunchParams
import io.reactivex.functions.Consumer

class ApplicationInstallTracker(
    private val delegate: CalbelorActivityDelegate
) : Consumer<Map<String, String>> {

    override fun accept(data: Map<String, String>) {
        val interactor = delegate.appAnalyticsInteractor
        var launchParams: LaunchParams? = null
        if (!interactor.analyticsPreferences.installTracked.get()) {
            interactor.analyticsData.installDate.set(data["install_time"] ?: "")
            interactor.analyticsData.installType.set(data["af_status"] ?: "")
            interactor.analyticsData.installMarker.set(data["af_sub1"] ?: "")
            // A missing or empty media_source falls back to agency, and a missing result is stored
            // as an empty string.
            val mediaSource = if (TextUtils.isEmpty(data["media_source"])) {
                data["agency"]
            } else {
                data["media_source"]
            }
            interactor.analyticsData.installMediaSource.set(mediaSource ?: "")
            interactor.analyticsData.installCampaign.set(data["campaign"] ?: "")
            val deeplink = data["af_sub5"]
            interactor.analyticsData.installDeeplink.set(deeplink != null)
            if (deeplink != null) {
                try {
                    val parsedParams = AppAnalyticsInteractor.parseAppsflyerLink(deeplink)
                    interactor.fillDeeplinkParams(parsedParams)
                    interactor.analytics.sendEvent(AppAnalyticsEvent.DeepLinkOpened)
                    launchParams = parsedParams
                } catch (e: Exception) {
                    // A malformed install deeplink is ignored
                }
            }
            // Sent even when the deeplink failed to parse.
            interactor.analytics.sendEvent(AppAnalyticsEvent.AppInstalled)
            interactor.analyticsPreferences.installTracked.set(true)
        }
        if (launchParams != null) {
            delegate.deeplinkResolverInteractor.onNewLaunchParams(launchParams)
        }
    }
}
