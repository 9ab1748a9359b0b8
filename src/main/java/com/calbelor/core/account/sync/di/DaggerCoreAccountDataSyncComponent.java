package com.calbelor.core.account.sync.di;

import com.calbelor.core.account.sync.AuthProcessorStub;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.account.sync.synchronizer.AccountDataSynchronizerStub;
import com.calbelor.core.account.sync.synchronizer.AccountDataSynchronizerStub_Factory;
import com.calbelor.core.account.sync.synchronizer.FavoritesSynchronizerStub;
import com.calbelor.core.auth.processor.AuthProcessor;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerCoreAccountDataSyncComponent implements CoreAccountDataSyncComponent
{
    public Provider<AccountDataSynchronizerStub> accountDataSynchronizerStubProvider;

    @SuppressWarnings("unchecked")
    public DaggerCoreAccountDataSyncComponent(DaggerCoreAccountDataSyncComponent$1 marker) {
        // Wrapped in DoubleCheck, so every call returns one shared synchronizer per component
        // instance, created lazily on first use. The marker argument is never read.
        this.accountDataSynchronizerStubProvider = DoubleCheck
                .provider(AccountDataSynchronizerStub_Factory.InstanceHolder.INSTANCE);
    }

    @Override
    public AccountDataSynchronizer accountDataSynchronizer() {
        return this.accountDataSynchronizerStubProvider.get();
    }

    @Override
    public AuthProcessor authProcessor() {
        // Not cached: this method and favoritesSynchronizer build a fresh stub on every call.
        return new AuthProcessorStub();
    }

    @Override
    public FavoritesSynchronizer favoritesSynchronizer() {
        return new FavoritesSynchronizerStub();
    }
}
