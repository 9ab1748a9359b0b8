/*
 * One call that starts favorites sync; FavoritesSynchronizerStub makes it do nothing.
 */
package com.calbelor.core.account.sync.api.synchronizer

interface FavoritesSynchronizer {
    fun startSync()
}
