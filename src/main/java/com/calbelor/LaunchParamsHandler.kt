/*
 * Passes each received LaunchParams straight to the deeplink resolver, as
 * ApplicationInstallTracker does for install deeplinks.
 */
package com.calbelor

import com.calbelor.deeplink.LaunchParams
import io.reactivex.functions.Consumer

class LaunchParamsHandler(
    private val delegate: CalbelorActivityDelegate
) : Consumer<LaunchParams> {

    override fun accept(params: LaunchParams) {
        delegate.deeplinkResolverInteractor.onNewLaunchParams(params)
    }
}
