/*
 * Builds the sort item's presenter from services exposed by a parent FiltersComponent. The
 * constructor adapts five parent methods (router, sort, stringProvider, searchRepository,
 * rxSchedulers) into Providers. Sort, strings and repository go into the interactor factory;
 * router, the interactor provider and schedulers go into the presenter factory. Both factories are
 * wrapped in DoubleCheck, so this component hands out a single interactor and a single presenter,
 * each created on its first request.
 */
package com.calbelor.ui.screen.filters.sort;

import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerSortItemComponent implements SortItemComponent {
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<FiltersRouter> routerProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<Sort> sortProvider;
    public Provider<SortItemInteractor> sortItemInteractorProvider;
    public Provider<SortItemPresenter> sortItemPresenterProvider;
    public Provider<StringProvider> stringProvider;

    /**
     * Fields are assigned in dependency order: every provider handed to a factory is set before
     * that factory is constructed. A factory keeps the reference it receives, so a field that was
     * still null would be captured as null.
     */
    public DaggerSortItemComponent(FiltersComponent filtersComponent) {
        this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponent);
        this.sortProvider = new com_calbelor_ui_screen_filters_FiltersComponent_sort(filtersComponent);
        this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
        // The interactor provider must exist before the presenter factory below is built, because
        // that factory holds it. Passing the memoized wrapper means every interactor requested
        // through it is the same instance.
        this.sortItemInteractorProvider = DoubleCheck.provider((Provider) new SortItemInteractor_Factory(this.sortProvider, this.stringProvider, this.searchRepositoryProvider));
        this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
        // Caching the presenter makes presenter() return the same SortItemPresenter on every call
        // for this component instance. The reviews-count component instead builds a new presenter
        // each time.
        this.sortItemPresenterProvider = DoubleCheck.provider((Provider) new SortItemPresenter_Factory(this.routerProvider, (Provider) this.sortItemInteractorProvider, this.rxSchedulersProvider));
    }


    /**
     * The first call triggers the whole chain in argument order. It calls the parent's router(),
     * then builds the interactor, which calls sort(), stringProvider() and searchRepository(),
     * then calls rxSchedulers(). Later calls just return the cached presenter.
     */
    @Override
    public SortItemPresenter presenter() {
        return sortItemPresenterProvider.get();
    }
    /**
     * Each adapter class below keeps the parent component and calls the matching parent method on
     * every get(), with no caching of its own. requireNonNull turns a null from the parent into an
     * immediate NullPointerException carrying the given message.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_sort implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_sort(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.sort(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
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
}
