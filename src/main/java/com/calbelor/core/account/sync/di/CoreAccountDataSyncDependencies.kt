/*
 * Lists the profile preferences, account API and Rx schedulers that must be supplied to the
 * account data sync code.
 */
package com.calbelor.core.account.sync.di

import com.calbelor.api.account.AccountApi
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.ixdelia.utils.rx.RxSchedulers

interface CoreAccountDataSyncDependencies {
    fun profilePreferences(): ProfilePreferences
    fun accountApi(): AccountApi
    fun rxSchedulers(): RxSchedulers
}
