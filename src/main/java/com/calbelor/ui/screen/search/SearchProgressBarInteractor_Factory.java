/*
 * Creates a SearchProgressBarInteractor from a search repository and a scheduler set, fetching
 * both from providers at the moment of each request. create() wraps the providers and get()
 * forwards to the static provideInstance. Nothing is cached, so each get() yields a separate
 * interactor.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.search.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProgressBarInteractor_Factory implements Factory<SearchProgressBarInteractor> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SearchProgressBarInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SearchProgressBarInteractor get() {
    return provideInstance(searchRepositoryProvider, rxSchedulersProvider);
  }

  public static SearchProgressBarInteractor provideInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The repository is fetched before the schedulers, matching the order of the interactor
    // constructor's parameters.
    return new SearchProgressBarInteractor(searchRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static SearchProgressBarInteractor_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SearchProgressBarInteractor_Factory(searchRepositoryProvider, rxSchedulersProvider);
  }
}
