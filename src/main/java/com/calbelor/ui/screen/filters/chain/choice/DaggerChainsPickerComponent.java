/*
 * Builds a ChainsPickerPresenter from a FiltersModule and a ChainsPickerDependencies source,
 * without a parent FiltersComponent. initialize sets up adapter Providers over the dependencies,
 * module factories for Filters and Sort, and a DoubleCheck-memoized FiltersInteractor Provider.
 * presenter() then builds a fresh ChainsFilterInteractor and presenter on each call, taking
 * Filters, the search repository, strings and schedulers directly from the dependencies, while the
 * FiltersInteractor is the one memoized instance shared by every presenter from this component.
 */
package com.calbelor.ui.screen.filters.chain.choice;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideSortFactory;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersInteractor_Factory;
import com.calbelor.ui.screen.filters.chain.ChainsFilterInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerChainsPickerComponent implements ChainsPickerComponent {
    /**
     * Kept as a field because presenter() calls the provideFilters factory method on it directly,
     * in addition to the Provider built in initialize.
     */
    public final FiltersComponent.FiltersModule filtersModule;

    /**
     * Read both through the adapter Providers and directly by presenter(); each direct call
     * invokes the dependency accessor again.
     */
    public final ChainsPickerDependencies chainsPickerDependencies;

    public Provider<BuildInfo> buildInfoProvider;

    public Provider<DeviceInfo> deviceInfoProvider;

    public Provider<FiltersRepository> filtersRepositoryProvider;

    public Provider<Filters> provideFiltersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<Sort> provideSortProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<FiltersInteractor> filtersInteractorProvider;

    /**
     * Both fields are assigned before initialize(), which reads them; reversing the order would
     * hand null to every adapter and module factory.
     */
    public DaggerChainsPickerComponent(FiltersComponent.FiltersModule filtersModule,
            ChainsPickerDependencies chainsPickerDependencies) {
        this.filtersModule = filtersModule;
        this.chainsPickerDependencies = chainsPickerDependencies;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.buildInfoProvider = new com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo(chainsPickerDependencies);
        this.deviceInfoProvider = new com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo(chainsPickerDependencies);
        this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository(chainsPickerDependencies);
        // Filters and Sort are both derived by the module from the FiltersRepository adapter,
        // which asks the dependencies for the repository each time it is resolved.
        this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModule, filtersRepositoryProvider);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository(chainsPickerDependencies);
        this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModule, filtersRepositoryProvider);
        this.stringProvider = new com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider(chainsPickerDependencies);
        // FiltersInteractor takes seven dependencies in this order: build info, device info,
        // Filters, repository, search repository, Sort, strings.
        Provider<FiltersInteractor> interactorFactory = FiltersInteractor_Factory.create(buildInfoProvider, deviceInfoProvider, provideFiltersProvider, filtersRepositoryProvider, searchRepositoryProvider, provideSortProvider, stringProvider);
        // Memoized so that every presenter from this component shares one FiltersInteractor, built
        // on the first presenter() call.
        this.filtersInteractorProvider = DoubleCheck.provider(interactorFactory);
    }

    @Override
    public ChainsPickerPresenter presenter() {
        // Each call builds a new presenter around a new ChainsFilterInteractor. Filters comes from
        // a separate provideFilters call here, independent of the Filters resolved for the shared
        // FiltersInteractor. A null from filtersRepository, searchRepository, stringProvider or
        // rxSchedulers throws NullPointerException before either object is constructed, and
        // rxSchedulers is fetched only here, not through an adapter.
        return new ChainsPickerPresenter(new ChainsFilterInteractor(FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(filtersModule, Objects.requireNonNull(chainsPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(chainsPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"), filtersInteractorProvider.get(), Objects.requireNonNull(chainsPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(chainsPickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each adapter wraps one ChainsPickerDependencies accessor and rejects a null result with
     * NullPointerException at get() time, so failures surface when FiltersInteractor or the module
     * factories resolve their inputs.
     */
    public static class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo(ChainsPickerDependencies chainsPickerDependencies) {
            this.chainsPickerDependencies = chainsPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo(ChainsPickerDependencies chainsPickerDependencies) {
            this.chainsPickerDependencies = chainsPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to the Filters factory, the Sort factory and FiltersInteractor_Factory, so building
     * the FiltersInteractor may query filtersRepository() more than once.
     */
    public static class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository(ChainsPickerDependencies chainsPickerDependencies) {
            this.chainsPickerDependencies = chainsPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository(ChainsPickerDependencies chainsPickerDependencies) {
            this.chainsPickerDependencies = chainsPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider(ChainsPickerDependencies chainsPickerDependencies) {
            this.chainsPickerDependencies = chainsPickerDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
