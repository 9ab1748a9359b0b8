/*
 * Wires the star-rating filter's interactor and presenter from services of a parent
 * FiltersComponent. The constructor adapts the parent's filters(), searchRepository() and
 * rxSchedulers() into Providers and builds a DoubleCheck-wrapped interactor provider from the
 * first two. It then builds a DoubleCheck-wrapped presenter provider from that interactor provider
 * plus the schedulers. No interactor or presenter is created in the constructor; each is built on
 * its first get() and reused afterwards.
 */
package com.calbelor.ui.screen.filters.stars;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerStarRatingFilterComponent implements StarRatingFilterComponent {
    public Provider<Filters> filtersProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<StarRatingFilterInteractor> starRatingFilterInteractorProvider;
    public Provider<StarRatingFilterPresenter> starRatingFilterPresenterProvider;

    public DaggerStarRatingFilterComponent(FiltersComponent filtersComponent) {
        this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
        // Wrapped so the interactor is made once, on first request. The presenter provider below
        // then receives this cached instance rather than a new one.
        this.starRatingFilterInteractorProvider = DoubleCheck.provider((Provider) new StarRatingFilterInteractor_Factory(this.filtersProvider, this.searchRepositoryProvider));
        this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
        // Must come after the interactor provider is assigned, since the factory stores the
        // reference it is given. The presenter is likewise created once and then reused.
        this.starRatingFilterPresenterProvider = DoubleCheck.provider((Provider) new StarRatingFilterPresenter_Factory((Provider) this.starRatingFilterInteractorProvider, this.rxSchedulersProvider));
    }

    /**
     * Adapters call back into the parent on every get(). A null result raises a
     * NullPointerException with the given message instead of being passed on.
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

    public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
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
