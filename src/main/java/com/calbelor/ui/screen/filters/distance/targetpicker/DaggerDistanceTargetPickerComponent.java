/*
 * Wires the distance target picker screen. The constructor turns a module, a dependencies object
 * and the screen's open source into a graph of providers, and presenter() hands out the presenter
 * at its root. The open source and the outside services enter through InstanceFactory and small
 * adapter classes. The interactor, router and presenter are each wrapped in DoubleCheck, so each
 * is built once per component and then reused. The interactor and the router receive the same
 * open-source provider, so both see the same source object.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceTargetPickerComponent implements DistanceTargetPickerComponent {
    /**
     * Wraps the source argument itself, so every get() returns that one object, which both the
     * interactor factory and the router factory read.
     */
    public Provider<DistanceTargetPickerOpenSource> bindOpenSourceProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Consumed by both the filters and the sort module factories, so both start from the same
     * repository adapter.
     */
    public Provider<FiltersRepository> filtersRepositoryProvider;

    public Provider<Filters> provideFiltersProvider;

    public Provider<Sort> provideSortProvider;

    public Provider<StringProvider> stringProvider;

    /**
     * Memoized through DoubleCheck: the first get() builds the interactor, and later calls,
     * including the one made for the presenter, return that same instance.
     */
    public Provider<DistanceTargetPickerInteractor> distanceTargetPickerInteractorProvider;

    public Provider<AppRouter> appRouterProvider;

    public Provider<DistanceTargetPickerRouter> distanceTargetPickerRouterProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<DistanceTargetPickerPresenter> distanceTargetPickerPresenterProvider;

    /**
     * Nothing is built here, because no get() is called and each dependencies method runs only
     * once presenter() is first used. Order matters: each provider field is assigned before the
     * factory that captures it. The factories store the reference they are given, so a field still
     * null at that point would make later get() calls throw NullPointerException.
     */
    public DaggerDistanceTargetPickerComponent(DistanceTargetPickerModule module,
            DistanceTargetPickerDependencies dependencies, DistanceTargetPickerOpenSource source) {
        bindOpenSourceProvider = InstanceFactory.create(source);
        searchRepositoryProvider = new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository(dependencies);
        filtersRepositoryProvider = new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository(dependencies);
        // The filters and sort factories each receive the module together with the filters
        // repository provider assigned just above.
        provideFiltersProvider = new DistanceTargetPickerModule_ProvideFiltersFactory(module, filtersRepositoryProvider);
        provideSortProvider = new DistanceTargetPickerModule_ProvideSortFactory(module, filtersRepositoryProvider);
        stringProvider = new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider(dependencies);
        // The argument order is open source, search repository, filters, sort and strings,
        // matching the DistanceTargetPickerInteractor_Factory constructor.
        Provider<DistanceTargetPickerInteractor> interactorFactory = new DistanceTargetPickerInteractor_Factory(bindOpenSourceProvider, searchRepositoryProvider, provideFiltersProvider, provideSortProvider, stringProvider);
        distanceTargetPickerInteractorProvider = DoubleCheck.provider(interactorFactory);
        appRouterProvider = new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter(dependencies);
        // The router gets the same open-source provider as the interactor, so both end up holding
        // the one source object passed to this constructor.
        Provider<DistanceTargetPickerRouter> routerFactory = new DistanceTargetPickerRouter_Factory(appRouterProvider, bindOpenSourceProvider);
        distanceTargetPickerRouterProvider = DoubleCheck.provider(routerFactory);
        rxSchedulersProvider = new com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers(dependencies);
        // The presenter factory receives the memoized interactor and router providers, so the
        // presenter holds the same interactor and router as any other consumer of this component.
        // The scheduler provider is not memoized.
        Provider<DistanceTargetPickerPresenter> presenterFactory = new DistanceTargetPickerPresenter_Factory(distanceTargetPickerInteractorProvider, distanceTargetPickerRouterProvider, rxSchedulersProvider);
        distanceTargetPickerPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    /**
     * The first call triggers the whole chain: the presenter factory asks for the interactor and
     * the router, which in turn pull from the dependency adapters. Every later call returns the
     * cached presenter.
     */
    @Override
    public DistanceTargetPickerPresenter presenter() {
        return distanceTargetPickerPresenterProvider.get();
    }

    /**
     * Adapts one method of DistanceTargetPickerDependencies to a Provider. It caches nothing, so
     * each get() calls stringProvider() again and throws NullPointerException with the given
     * message if that returns null.
     */
    public static class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider implements Provider {
        public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

        public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_stringProvider(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
            this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(distanceTargetPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for rxSchedulers(): since it is not wrapped in DoubleCheck, each get()
     * queries the dependencies object anew.
     */
    public static class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers implements Provider {
        public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

        public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_rxSchedulers(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
            this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(distanceTargetPickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, re-querying searchRepository() on every get().
     */
    public static class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository implements Provider {
        public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

        public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_searchRepository(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
            this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(distanceTargetPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for filtersRepository(), which feeds both the filters and the sort
     * factories.
     */
    public static class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository implements Provider {
        public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

        public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_filtersRepository(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
            this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(distanceTargetPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for appRouter(), which is used only by the router factory in this
     * component.
     */
    public static class com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter implements Provider {
        public final DistanceTargetPickerDependencies distanceTargetPickerDependencies;

        public com_calbelor_ui_screen_filters_distance_targetpicker_DistanceTargetPickerDependencies_appRouter(DistanceTargetPickerDependencies distanceTargetPickerDependencies) {
            this.distanceTargetPickerDependencies = distanceTargetPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(distanceTargetPickerDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
