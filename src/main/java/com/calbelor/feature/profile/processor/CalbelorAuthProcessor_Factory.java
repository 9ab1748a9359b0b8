/*
 * Builds CalbelorAuthProcessor objects by holding four providers and resolving them only when
 * get() is called. Every get() produces a new processor. Any sharing of the account API,
 * synchronizer, preferences or schedulers comes from how those providers are scoped.
 */
package com.calbelor.feature.profile.processor;

import com.calbelor.api.account.AccountApi;
import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CalbelorAuthProcessor from the account API, the account data synchronizer, profile
 * preferences and schedulers.
 */
public final class CalbelorAuthProcessor_Factory implements Factory<CalbelorAuthProcessor> {
  /**
   * Final fields set once in the constructor; the factory never replaces a provider after
   * creation.
   */
  public final Provider<AccountApi> accountApiProvider;

  public final Provider<AccountDataSynchronizer> accountDataSynchronizerProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public CalbelorAuthProcessor_Factory(Provider<AccountApi> accountApiProvider,
      Provider<AccountDataSynchronizer> accountDataSynchronizerProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountDataSynchronizerProvider = accountDataSynchronizerProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public CalbelorAuthProcessor get() {
    // Resolves each of the four providers once per call, in the constructor's parameter order, and
    // returns a new instance; the four types are distinct, so a parameter reorder breaks
    // compilation instead of mixing up arguments.
    return new CalbelorAuthProcessor(accountApiProvider.get(), accountDataSynchronizerProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static alternative to the constructor taking the same four providers in the same order; it
   * always allocates a new factory.
   */
  public static CalbelorAuthProcessor_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<AccountDataSynchronizer> accountDataSynchronizerProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CalbelorAuthProcessor_Factory(accountApiProvider, accountDataSynchronizerProvider, profilePreferencesProvider, rxSchedulersProvider);
  }
}
