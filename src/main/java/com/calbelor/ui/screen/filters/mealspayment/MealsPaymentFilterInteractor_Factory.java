/*
 * Builds a new MealsPaymentFilterInteractor from the filters, string provider and search
 * repository, fetching each dependency from its provider at call time.
 */
package com.calbelor.ui.screen.filters.mealspayment;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class MealsPaymentFilterInteractor_Factory implements Provider<MealsPaymentFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public MealsPaymentFilterInteractor_Factory(Provider<Filters> filtersProvider,
      Provider<StringProvider> stringProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.filtersProvider = filtersProvider;
    this.stringProvider = stringProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public MealsPaymentFilterInteractor get() {
    // This factory keeps no instance, so each get() makes a new interactor. Single-instance
    // behaviour comes only from the component wrapping the factory in DoubleCheck.
    return new MealsPaymentFilterInteractor(filtersProvider.get(), stringProvider.get(), searchRepositoryProvider.get());
  }
}
