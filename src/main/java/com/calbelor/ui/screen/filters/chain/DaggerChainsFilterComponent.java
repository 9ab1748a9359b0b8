/*
 * Wires the chain filter screen's presenter from dependencies exposed by a parent
 * FiltersComponent. The constructor runs initialize once, which wraps each parent accessor in a
 * small adapter Provider, feeds four of them into ChainsFilterInteractor_Factory, and feeds that
 * factory plus the scheduler and router adapters into ChainsFilterPresenter_Factory. Only the
 * presenter Provider is memoized through DoubleCheck, so presenter() hands back one presenter per
 * component, and the parent's accessors run only when that presenter is first built.
 */
package com.calbelor.ui.screen.filters.chain;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerChainsFilterComponent implements ChainsFilterComponent {
    public Provider<Filters> filtersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<FiltersInteractor> interactorProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<ChainsFilterInteractor> chainsFilterInteractorProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<FiltersRouter> routerProvider;

    public Provider<ChainsFilterPresenter> chainsFilterPresenterProvider;

    /**
     * The parent component is not stored as a field; it lives on only inside the adapter Providers
     * that initialize creates.
     */
    public DaggerChainsFilterComponent(FiltersComponent component) {
        initialize(component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FiltersComponent component) {
        // Adapters only capture the component; none of the parent's accessors is called until some
        // get() runs.
        this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(component);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(component);
        this.interactorProvider = new com_calbelor_ui_screen_filters_FiltersComponent_interactor(component);
        this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(component);
        // This factory keeps no instance, so each get() on it builds a new ChainsFilterInteractor;
        // creating the presenter calls it once.
        ChainsFilterInteractor_Factory interactorFactory = new ChainsFilterInteractor_Factory(filtersProvider, searchRepositoryProvider, interactorProvider, stringProvider);
        this.chainsFilterInteractorProvider = interactorFactory;
        this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(component);
        this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(component);
        // The raw interactor factory is passed instead of a cached Provider, so the presenter's
        // interactor is a fresh object not handed to any other caller of
        // chainsFilterInteractorProvider.
        Provider<ChainsFilterPresenter> presenterFactory = new ChainsFilterPresenter_Factory(interactorFactory, rxSchedulersProvider, routerProvider);
        // DoubleCheck keeps the first presenter produced, so later get() calls return that same
        // object.
        this.chainsFilterPresenterProvider = DoubleCheck.provider(presenterFactory);
    }


    @Override
    public ChainsFilterPresenter presenter() {
        // The first call builds the interactor and the presenter and queries the parent for all
        // six dependencies; later calls reuse the cached presenter.
        return chainsFilterPresenterProvider.get();
    }
    /**
     * Each nested adapter forwards get() to one parent accessor and throws NullPointerException
     * with a fixed message if that accessor returns null, so a missing binding fails at resolution
     * time rather than inside the constructed object.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the parent's interactor() as the third argument of ChainsFilterInteractor_Factory.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.interactor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds rxSchedulers() to the presenter only; the interactor takes no schedulers.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
