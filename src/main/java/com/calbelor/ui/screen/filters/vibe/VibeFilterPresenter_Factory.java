/*
 * Creates a new VibeFilterPresenter on every get() from an interactor, typed as the contract
 * interface, and the schedulers. Both providers are read on each call, and DoubleCheck in the
 * component keeps one instance.
 */
package com.calbelor.ui.screen.filters.vibe;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class VibeFilterPresenter_Factory implements Provider<VibeFilterPresenter> {
  public final Provider<VibeFilterContract.Interactor> interactorProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public VibeFilterPresenter_Factory(
      Provider<VibeFilterContract.Interactor> interactorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public VibeFilterPresenter get() {
    return new VibeFilterPresenter(interactorProvider.get(), rxSchedulersProvider.get());
  }
}
