/*
 * Contract for starting continuous settings sync and a one-off initial pull.
 */
package com.calbelor.core.account.sync.api.synchronizer

import io.reactivex.Completable

interface AccountDataSynchronizer {
    fun startSync()
    fun synchronizeInitialAccountSettings(): Completable
}
