/*
 * Maps an incoming link Uri to a Single of LaunchParams for RxJava. Host-bearing links are
 * recorded through the interactor before they are emitted.
 */
package com.calbelor.analytics.app

import android.net.Uri
import com.calbelor.deeplink.LaunchParams
import io.reactivex.Single
import io.reactivex.functions.Function

class DynamicLinkMapper(
        private val interactor: AppAnalyticsInteractor
) : Function<Uri, Single<LaunchParams>> {

    override fun apply(uri: Uri): Single<LaunchParams> {
        // Links with a host are tracked as deeplinks (type 3), others are ignored (type 1)
        val deepLinkType = if (uri.host != null) 3 else 1
        // The params are parsed for every Uri, but only the host branch uses them.
        val launchParams = LaunchParams.fromUri(uri)
        return when(deepLinkType) {
            // The order is fixed: analytics fields are filled first, then the DeepLinkOpened event
            // is sent, and the params are emitted last. A Uri without a host gets Single.never(),
            // which neither emits nor completes.
            3 -> {
                interactor.fillDeeplinkParams(launchParams)
                interactor.analytics.sendEvent(AppAnalyticsEvent.DeepLinkOpened)
                Single.just(launchParams)
            }

            else -> Single.never()
        }
    }
}
