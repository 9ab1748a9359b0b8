/*
 * Creates a new VibeFilterInteractor on every get(), passing whatever Filters the wrapped provider
 * returns; the component caches it by wrapping this factory in DoubleCheck.
 */
package com.calbelor.ui.screen.filters.vibe;

import com.calbelor.core.filters.Filters;

import javax.inject.Provider;

public final class VibeFilterInteractor_Factory implements Provider<VibeFilterInteractor> {
  public final Provider<Filters> filtersProvider;

  public VibeFilterInteractor_Factory(Provider<Filters> filtersProvider) {
    this.filtersProvider = filtersProvider;
  }

  @Override
  public VibeFilterInteractor get() {
    return new VibeFilterInteractor(filtersProvider.get());
  }
}
