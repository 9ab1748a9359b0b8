package com.calbelor.core.account.sync

/**
 * Exposes the synchronizer to components that depend on this API.
 */
interface CoreAccountDataSyncApi {
    fun accountDataSynchronizer(): AccountDataSynchronizer
}
