/*
 * Dagger module that binds AccountDataSynchronizerImpl as the AccountDataSynchronizer, so anything
 * asking for the interface gets that implementation without a provider method.
 */
package com.calbelor.core.account.sync.di

import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.AccountDataSynchronizerImpl
import dagger.Binds
import dagger.Module

@Module
interface CoreAccountDataSyncModule {
    @Binds
    fun provideDataSynchronizer(impl: AccountDataSynchronizerImpl): AccountDataSynchronizer
}
