/*
 * Builds a rating filter presenter by chaining three steps: a Filters object comes from the
 * filters module and the filters repository, an interactor joins it with the search repository,
 * and the presenter joins the interactor with Rx schedulers. All three services are read from the
 * RatingFilterDependencies held by the component, and nothing is cached, so each presenter() call
 * builds a new interactor and Filters. The Builder must receive the dependencies before build(),
 * while the module falls back to a default instance.
 */
package com.calbelor.ui.screen.filters.rating;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerRatingFilterComponent implements RatingFilterComponent {
    public final RatingFilterDependencies ratingFilterDependencies;
    public final FiltersComponent.FiltersModule filtersModule;

    private DaggerRatingFilterComponent(FiltersComponent.FiltersModule filtersModuleParam,
                                        RatingFilterDependencies ratingFilterDependencies) {
        this.ratingFilterDependencies = ratingFilterDependencies;
        filtersModule = filtersModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the filters repository from the dependencies, raising NullPointerException with the
     * message below if it returns null, then passes it with the module to the factory's static
     * provideFilters.
     */
    public final Filters getFilters() {
        FiltersRepository repository = Preconditions.checkNotNull(ratingFilterDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        return FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(filtersModule, repository);
    }

    public final RatingFilterInteractor getRatingFilterInteractor() {
        // Filters is resolved before the search repository is requested, so a null filters
        // repository fails first.
        Filters filters = getFilters();
        SearchRepository repository = Preconditions.checkNotNull(ratingFilterDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        return new RatingFilterInteractor(filters, repository);
    }

    @Override
    public RatingFilterPresenter<RatingFilterContract.View> presenter() {
        RatingFilterInteractor interactor = getRatingFilterInteractor();
        // Schedulers are requested only after the interactor is built, so a null filters or search
        // repository is reported before a null schedulers value.
        RxSchedulers schedulers = Preconditions.checkNotNull(ratingFilterDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        return new RatingFilterPresenter<>(interactor, schedulers);
    }

    public static final class Builder {
        public RatingFilterDependencies ratingFilterDependencies;

        public FiltersComponent.FiltersModule filtersModule;

        private Builder() {
        }

        public Builder ratingFilterDependencies(RatingFilterDependencies ratingFilterDependencies) {
            // Null is rejected here, so build() can only fail when this setter was never called.
            this.ratingFilterDependencies = Preconditions.checkNotNull(ratingFilterDependencies);
            return this;
        }

        public RatingFilterComponent build() {
            // A module left unset is replaced by a default instance, so the constructor never
            // receives a null module.
            if (filtersModule == null) {
                this.filtersModule = new FiltersComponent.FiltersModule();
            }
            // Throws an IllegalStateException naming RatingFilterDependencies when the setter was
            // never called.
            Preconditions.checkBuilderRequirement(ratingFilterDependencies, RatingFilterDependencies.class);
            return new DaggerRatingFilterComponent(filtersModule, ratingFilterDependencies);
        }
    }
}
