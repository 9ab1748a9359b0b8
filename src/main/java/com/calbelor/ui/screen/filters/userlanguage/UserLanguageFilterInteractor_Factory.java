package com.calbelor.ui.screen.filters.userlanguage;

import com.calbelor.core.filters.Filters;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

/**
 * Builds a fresh UserLanguageFilterInteractor on every get(); reuse comes only from the
 * DoubleCheck wrapper in the component.
 */
public final class UserLanguageFilterInteractor_Factory
    implements Provider<UserLanguageFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public final Provider<StringProvider> stringProvider;

  public UserLanguageFilterInteractor_Factory(
      Provider<Filters> filtersProvider, Provider<StringProvider> stringProvider) {
    this.filtersProvider = filtersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public UserLanguageFilterInteractor get() {
    return new UserLanguageFilterInteractor(filtersProvider.get(), stringProvider.get());
  }
}
