/*
 * Declares what the distance target picker needs from its host: strings, Rx schedulers, the filter
 * and search repositories, and the app router.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

interface DistanceTargetPickerDependencies {
    fun stringProvider(): StringProvider
    fun rxSchedulers(): RxSchedulers
    fun filtersRepository(): FiltersRepository
    fun searchRepository(): SearchRepository
    fun appRouter(): AppRouter
}
