/*
 * Lists what the search component must receive from outside rather than build itself: schedulers,
 * repositories, build info and profile preferences, all handed over through init.
 */
package com.calbelor.core.search.di

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface CoreSearchDependencies {

    fun rxSchedulers(): RxSchedulers

    fun searchRepository(): SearchRepository

    fun buildInfo(): BuildInfo

    fun profilePreferences(): ProfilePreferences

    fun currencyRepository(): CurrencyRepository
}
