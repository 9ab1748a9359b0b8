package com.calbelor.ui.screen.filters.agencies.choice

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the agencies picker takes from the app graph; it builds its own FiltersInteractor from them.
 */
interface AgenciesPickerDependencies {

    fun stringProvider(): StringProvider
    fun searchRepository(): SearchRepository
    fun filtersRepository(): FiltersRepository
    fun rxSchedulers(): RxSchedulers
    fun deviceInfo(): DeviceInfo
    fun buildInfo(): BuildInfo
}
