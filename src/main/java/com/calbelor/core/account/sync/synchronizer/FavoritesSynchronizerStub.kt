package com.calbelor.core.account.sync.synchronizer

import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer

/**
 * Favorites stay on the device: there is no signed-in account to sync them with.
 */
class FavoritesSynchronizerStub : FavoritesSynchronizer {

    override fun startSync() = Unit
}
