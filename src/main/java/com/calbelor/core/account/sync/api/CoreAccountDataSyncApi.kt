/*
 * Declares the accessors through which other code obtains the account data synchronizer, the auth
 * processor and the favorites synchronizer.
 */
package com.calbelor.core.account.sync.api

import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer
import com.calbelor.core.auth.processor.AuthProcessor

interface CoreAccountDataSyncApi {
    fun accountDataSynchronizer(): AccountDataSynchronizer
    fun authProcessor(): AuthProcessor
    fun favoritesSynchronizer(): FavoritesSynchronizer
}
