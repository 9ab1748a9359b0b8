/*
 * Wires the account-sync feature's objects. It hands out one AccountDataSynchronizerImpl per
 * component instance, built lazily from the account API, profile preferences and Rx schedulers
 * taken from the dependencies passed to the constructor. The auth processor and favorites
 * synchronizer come back as fresh stub objects on every call.
 */
package com.calbelor.core.account.sync.di;

import com.calbelor.core.account.sync.AccountDataSynchronizerImpl;
import com.calbelor.core.account.sync.AccountDataSynchronizerImpl_Factory;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer;
import com.calbelor.core.account.sync.synchronizer.FavoritesSynchronizerStub;
import com.calbelor.core.auth.processor.AuthProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoreAccountDataSyncComponent implements CoreAccountDataSyncComponent
{
    public Provider<AccountDataSynchronizerImpl> accountDataSynchronizerImplProvider;

    /**
     * No dependency method is called while this constructor runs. A null from deps surfaces as a
     * NullPointerException with the fixed message only when the synchronizer is first built.
     */
    @SuppressWarnings("unchecked")
    public DaggerCoreAccountDataSyncComponent(final CoreAccountDataSyncDependencies deps) {
        // Wrapped in DoubleCheck, so every call returns one shared synchronizer per component
        // instance, created lazily on first use. Its inputs are read from deps at that moment.
        this.accountDataSynchronizerImplProvider = DoubleCheck.provider(
                AccountDataSynchronizerImpl_Factory.create(
                        () -> Preconditions.checkNotNull(deps.accountApi(), "Cannot return null from a non-@Nullable component method"),
                        () -> Preconditions.checkNotNull(deps.profilePreferences(), "Cannot return null from a non-@Nullable component method"),
                        () -> Preconditions.checkNotNull(deps.rxSchedulers(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public AccountDataSynchronizer accountDataSynchronizer() {
        return this.accountDataSynchronizerImplProvider.get();
    }

    @Override
    public AuthProcessor authProcessor() {
        // Not cached: each call builds a new stub, unlike accountDataSynchronizer, so two calls
        // never return the same object.
        return new AuthProcessor.Stub();
    }

    @Override
    public FavoritesSynchronizer favoritesSynchronizer() {
        return new FavoritesSynchronizerStub();
    }
}
