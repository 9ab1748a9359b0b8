/*
 * Builds a DistrictsFilterChoiceDialogPresenter from the application-wide CalbelorComponent and a
 * FiltersModule. The Builder must be given a CalbelorComponent before build; build adds a default
 * FiltersModule and passes both to the constructor, which stores them. Each presenter() call then
 * creates a fresh DistrictsFilterInteractor, which gets Filters from the module and the search
 * repository, and pairs it with the component's rxSchedulers.
 */
package com.calbelor.ui.screen.filters.districts.choicedialog;

import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.search.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterInteractor;

import dagger.internal.Preconditions;

public final class DaggerDistrictsFilterChoiceDialogComponent implements DistrictsFilterChoiceDialogComponent {
    private CalbelorComponent calbelorComponent;

    private FiltersComponent.FiltersModule filtersModule;

    private DaggerDistrictsFilterChoiceDialogComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the module for Filters each time, using the component's searchRepository; a null
     * repository throws NullPointerException with the message below.
     */
    private Filters getFilters() {
        return FiltersComponent_FiltersModule_ProvideFiltersFactory.proxyProvideFilters(filtersModule, Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private DistrictsFilterInteractor getDistrictsFilterInteractor() {
        // Calls searchRepository() a second time, after the call inside getFilters; nothing is
        // stored, so the interactor gets whatever the component returns at this moment.
        return new DistrictsFilterInteractor(getFilters(), Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.filtersModule = builder.filtersModule;
        this.calbelorComponent = builder.calbelorComponent;
    }

    @Override
    public DistrictsFilterChoiceDialogPresenter presenter() {
        // No field holds the presenter, so every call builds a new presenter, interactor and
        // Filters.
        return new DistrictsFilterChoiceDialogPresenter(getDistrictsFilterInteractor(), Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private FiltersComponent.FiltersModule filtersModule;

        private CalbelorComponent calbelorComponent;

        private Builder() {
        }

        /**
         * filtersModule has no setter, so it is always the default FiltersModule.
         * calbelorComponent is mandatory, and a missing one fails here rather than on first use.
         */
        public DistrictsFilterChoiceDialogComponent build() {
            if(filtersModule == null) {
                this.filtersModule = new FiltersComponent.FiltersModule();
            }
            if(calbelorComponent == null) {
                throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDistrictsFilterChoiceDialogComponent(this);
        }

        /**
         * A null argument throws NullPointerException at once; otherwise the value is kept for
         * build.
         */
        public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
            this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
            return this;
        }
    }
}
