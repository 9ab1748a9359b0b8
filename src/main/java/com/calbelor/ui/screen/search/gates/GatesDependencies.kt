/*
 * Lists the objects a parent graph must provide to GatesComponent; Dagger makes each provision
 * method's return value available for injection inside the gates graph.
 */
package com.calbelor.ui.screen.search.gates

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

interface GatesDependencies {
    fun searchRepository(): SearchRepository
    fun developerPreferences(): DeveloperPreferences
    fun rxSchedulers(): RxSchedulers
    fun stringProvider(): StringProvider
    fun deviceInfo(): DeviceInfo
}
