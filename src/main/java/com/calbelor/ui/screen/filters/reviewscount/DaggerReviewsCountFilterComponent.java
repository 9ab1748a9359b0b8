/*
 * Assembles the reviews-count filter's presenter from objects supplied by a parent
 * FiltersComponent. The constructor adapts the parent's filters() and searchRepository() into
 * Providers and feeds them to the interactor factory. That factory is wrapped in DoubleCheck, so
 * one interactor is built lazily and then reused by this component. Each presenter() call creates
 * a fresh presenter around that shared interactor and the parent's RxSchedulers.
 */
package com.calbelor.ui.screen.filters.reviewscount;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerReviewsCountFilterComponent implements ReviewsCountFilterComponent {
    public final FiltersComponent filtersComponent;
    public Provider<Filters> filtersProvider;
    public Provider<ReviewsCountFilterInteractor> reviewsCountFilterInteractorProvider;
    public Provider<SearchRepository> searchRepositoryProvider;

    public DaggerReviewsCountFilterComponent(FiltersComponent filtersComponent) {
        this.filtersComponent = filtersComponent;
        this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
        // DoubleCheck makes the interactor lazy and memoized. The factory runs on the first get(),
        // which is also when the parent's filters() and searchRepository() are first called. Later
        // gets return the same instance.
        this.reviewsCountFilterInteractorProvider = DoubleCheck.provider((Provider) new ReviewsCountFilterInteractor_Factory(this.filtersProvider, this.searchRepositoryProvider));
    }

    @Override
    public ReviewsCountFilterPresenter presenter() {
        // Unlike the interactor, the presenter is not cached, and rxSchedulers() is read from the
        // parent on every call. A null from the parent fails at once with a NullPointerException.
        return new ReviewsCountFilterPresenter(
                reviewsCountFilterInteractorProvider.get(),
                Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Adapts the parent's filters() method into a Provider; each get() asks the parent again
     * rather than caching the result.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
