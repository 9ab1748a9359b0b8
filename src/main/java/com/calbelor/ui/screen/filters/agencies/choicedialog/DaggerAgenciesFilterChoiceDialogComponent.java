/*
 * Wires the agencies filter choice dialog: presenter() builds an
 * AgenciesFilterChoiceDialogPresenter from an AgenciesFilterInteractor and the parent component's
 * rxSchedulers. The interactor in turn gets Filters from the filters module plus the parent's
 * searchRepository and stringProvider. All parent dependencies come from the CalbelorComponent
 * passed to the Builder, which must be set before build(). Nothing is cached, so every presenter()
 * call creates a new presenter, interactor and Filters.
 */
package com.calbelor.ui.screen.filters.agencies.choicedialog;

import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.search.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterInteractor;

import dagger.internal.Preconditions;

public final class DaggerAgenciesFilterChoiceDialogComponent implements AgenciesFilterChoiceDialogComponent {
  private FiltersComponent.FiltersModule filtersModule;

  private CalbelorComponent calbelorComponent;

  private DaggerAgenciesFilterChoiceDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Routes through the static proxy of the module's Filters factory so the module's provideFilters
   * receives the parent's repository; a null repository or null Filters throws
   * NullPointerException.
   */
  private Filters getFilters() {
    return FiltersComponent_FiltersModule_ProvideFiltersFactory.proxyProvideFilters(filtersModule, Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AgenciesFilterInteractor getAgenciesFilterInteractor() {
    // searchRepository() is read twice per interactor, once inside getFilters() and once for the
    // interactor itself.
    return new AgenciesFilterInteractor(getFilters(), Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.stringProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.filtersModule = builder.filtersModule;
    this.calbelorComponent = builder.calbelorComponent;
  }

  @Override
  public AgenciesFilterChoiceDialogPresenter presenter() {
    return new AgenciesFilterChoiceDialogPresenter(getAgenciesFilterInteractor(), Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    /**
     * Builder offers no setter for this field, so build() always fills it with a new default
     * FiltersModule.
     */
    private FiltersComponent.FiltersModule filtersModule;

    private CalbelorComponent calbelorComponent;

    private Builder() {
    }

    /**
     * The module may be left unset and gets a default instance. The parent component has no
     * default, so build() throws IllegalStateException if calbelorComponent() was never called.
     */
    public AgenciesFilterChoiceDialogComponent build() {
      if (filtersModule == null) {
        this.filtersModule = new FiltersComponent.FiltersModule();
      }
      if (calbelorComponent == null) {
        throw new IllegalStateException("" + CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgenciesFilterChoiceDialogComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }
}
