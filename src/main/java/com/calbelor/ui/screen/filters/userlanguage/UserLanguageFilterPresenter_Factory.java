/*
 * Supplies UserLanguageFilterPresenter instances. At each get() it takes an interactor and
 * RxSchedulers from their providers and passes both to the constructor.
 */
package com.calbelor.ui.screen.filters.userlanguage;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

/**
 * Builds a fresh UserLanguageFilterPresenter on every get().
 */
public final class UserLanguageFilterPresenter_Factory
    implements Provider<UserLanguageFilterPresenter> {
  /**
   * Declared without a wildcard, so it accepts only a Provider typed exactly as the contract's
   * Interactor.
   */
  public final Provider<UserLanguageFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public UserLanguageFilterPresenter_Factory(
      Provider<UserLanguageFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public UserLanguageFilterPresenter get() {
    return new UserLanguageFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
