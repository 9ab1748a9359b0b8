/*
 * Wires the price filter screen from a single PriceFilterDependencies object. Each presenter call
 * builds a new PriceFilterInteractor and wraps it in a new PriceFilterPresenter. The search and
 * filters repositories, both formatters, profile preferences and Rx schedulers all come from the
 * dependencies. Every value read from them is null-checked, so a null fails at presenter creation
 * rather than later. The Builder must receive the dependencies before build.
 */
package com.calbelor.ui.screen.filters.price;

import dagger.internal.Preconditions;

public final class DaggerPriceFilterComponent implements PriceFilterComponent {
  public final PriceFilterDependencies priceFilterDependencies;

  private DaggerPriceFilterComponent(PriceFilterDependencies priceFilterDependenciesParam) {
    this.priceFilterDependencies = priceFilterDependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PriceFilterPresenter<PriceFilterContract.View> presenter() {
    // The interactor is obtained first, then the schedulers. Nothing is cached, so two calls give
    // two independent presenter and interactor pairs.
    return new PriceFilterPresenter<>(getPriceFilterInteractor(), Preconditions.checkNotNull(priceFilterDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PriceFilterInteractor getPriceFilterInteractor() {
    return new PriceFilterInteractor(Preconditions.checkNotNull(priceFilterDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterDependencies.currencySignFormatter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(priceFilterDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    public PriceFilterDependencies priceFilterDependencies;

    private Builder() {
    }

    public Builder priceFilterDependencies(PriceFilterDependencies priceFilterDependencies) {
      // Rejects null at once with a NullPointerException and returns the builder for chaining.
      this.priceFilterDependencies = Preconditions.checkNotNull(priceFilterDependencies);
      return this;
    }

    public PriceFilterComponent build() {
      // Throws IllegalStateException if the dependencies setter was never called.
      Preconditions.checkBuilderRequirement(priceFilterDependencies, PriceFilterDependencies.class);
      return new DaggerPriceFilterComponent(priceFilterDependencies);
    }
  }
}
