/*
 * Lists what the picker component takes from outside its modules: Rx schedulers and the filters
 * and search repositories.
 */
package com.calbelor.ui.screen.filters.name.picker

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface HotelNamePickerDependencies {

    fun rxSchedulers(): RxSchedulers

    fun filtersRepository(): FiltersRepository

    fun searchRepository(): SearchRepository
}
