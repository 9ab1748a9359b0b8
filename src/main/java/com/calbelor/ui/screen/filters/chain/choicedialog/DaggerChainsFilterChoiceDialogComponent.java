/*
 * Wires the chains filter choice dialog: presenter() creates a ChainsFilterChoiceDialogPresenter
 * from a ChainsFilterInteractor and the parent's rxSchedulers. The interactor is built from
 * Filters produced by the filters module, plus searchRepository and stringProvider taken from the
 * CalbelorComponent handed to the Builder. No object is kept between calls, so each presenter()
 * call builds a fresh chain of objects.
 */
package com.calbelor.ui.screen.filters.chain.choicedialog;

import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.search.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.chain.ChainsFilterInteractor;

import dagger.internal.Preconditions;

public final class DaggerChainsFilterChoiceDialogComponent implements ChainsFilterChoiceDialogComponent {
  private FiltersComponent.FiltersModule filtersModule;

  private CalbelorComponent calbelorComponent;

  private DaggerChainsFilterChoiceDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private Filters getFilters() {
    // The module's provideFilters gets the parent's repository; null from either the parent or the
    // module throws NullPointerException.
    return FiltersComponent_FiltersModule_ProvideFiltersFactory.proxyProvideFilters(filtersModule, Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChainsFilterInteractor getChainsFilterInteractor() {
    return new ChainsFilterInteractor(getFilters(), Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.stringProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.filtersModule = builder.filtersModule;
    this.calbelorComponent = builder.calbelorComponent;
  }

  @Override
  public ChainsFilterChoiceDialogPresenter presenter() {
    return new ChainsFilterChoiceDialogPresenter(getChainsFilterInteractor(), Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private FiltersComponent.FiltersModule filtersModule;

    private CalbelorComponent calbelorComponent;

    private Builder() {
    }

    /**
     * Without a module set, a default FiltersModule is created; without a parent component, this
     * throws IllegalStateException naming CalbelorComponent.
     */
    public ChainsFilterChoiceDialogComponent build() {
      if (filtersModule == null) {
        this.filtersModule = new FiltersComponent.FiltersModule();
      }
      if (calbelorComponent == null) {
        throw new IllegalStateException("" + CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChainsFilterChoiceDialogComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      // Rejects null at once, so build() only fails on a component never set, not on one set to
      // null.
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }
}
