/*
 * Builds an AccountDataSynchronizerImpl for Dagger from three held providers: account API, profile
 * preferences and Rx schedulers. The factory keeps no instance, so each get() asks every provider
 * again and constructs a new synchronizer.
 */
package com.calbelor.core.account.sync;

import com.calbelor.api.account.AccountApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataSynchronizerImpl_Factory implements Factory<AccountDataSynchronizerImpl> {
  public final Provider<AccountApi> accountApiProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public AccountDataSynchronizerImpl_Factory(Provider<AccountApi> accountApiProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.accountApiProvider = accountApiProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AccountDataSynchronizerImpl get() {
    // Provider results are passed in the constructor's parameter order and are not null-checked
    // here, so a null from a provider reaches the synchronizer unchanged.
    return new AccountDataSynchronizerImpl(accountApiProvider.get(), profilePreferencesProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the same three providers without calling any
   * of them.
   */
  public static AccountDataSynchronizerImpl_Factory create(
      Provider<AccountApi> accountApiProvider, Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AccountDataSynchronizerImpl_Factory(accountApiProvider, profilePreferencesProvider, rxSchedulersProvider);
  }
}
