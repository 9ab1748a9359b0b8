/*
 * Builds a HotelNamePickerPresenter from a FiltersComponent.FiltersModule and a
 * HotelNamePickerDependencies. The constructor wires a chain of Provider objects: three nested
 * adapters pull schedulers, the filters repository and the search repository from the
 * dependencies. The module's factory turns that repository into Filters, and these feed the
 * interactor factory and then the presenter factory. The interactor and the presenter are each
 * wrapped in DoubleCheck, so they are built only when presenter() is first called, and that one
 * presenter is returned for the life of this component.
 */
package com.calbelor.ui.screen.filters.name.picker;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerHotelNamePickerComponent implements HotelNamePickerComponent {
    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<FiltersRepository> filtersRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, but its only reader here is the interactor factory, whose result
     * is cached, so Filters is requested once per component.
     */
    public Provider<Filters> provideFiltersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<HotelNamePickerInteractor> hotelNamePickerInteractorProvider;

    public Provider<HotelNamePickerPresenter> hotelNamePickerPresenterProvider;

    public DaggerHotelNamePickerComponent(
            FiltersComponent.FiltersModule filtersModuleParam,
            HotelNamePickerDependencies hotelNamePickerDependenciesParam) {
        initialize(filtersModuleParam, hotelNamePickerDependenciesParam);
    }

    /**
     * Assignment order matters because each provider is passed by value into the constructors that
     * follow: filtersRepositoryProvider must be set before the filters factory, and the interactor
     * provider before the presenter factory, or those factories would capture null.
     */
    private void initialize(
            final FiltersComponent.FiltersModule filtersModuleParam,
            HotelNamePickerDependencies hotelNamePickerDependenciesParam) {
        this.rxSchedulersProvider =
                new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers(
                        hotelNamePickerDependenciesParam);
        this.filtersRepositoryProvider =
                new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository(
                        hotelNamePickerDependenciesParam);
        this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(
                filtersModuleParam,
                filtersRepositoryProvider);
        this.searchRepositoryProvider =
                new com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository(
                        hotelNamePickerDependenciesParam);
        // DoubleCheck keeps the first interactor built and returns that same instance on every
        // later get(), so the presenter and any other reader share one interactor.
        this.hotelNamePickerInteractorProvider = DoubleCheck.provider(
                new HotelNamePickerInteractor_Factory(
                        provideFiltersProvider,
                        searchRepositoryProvider,
                        rxSchedulersProvider));
        // Java generics are invariant, so the raw cast is what lets a
        // Provider<HotelNamePickerInteractor> be passed where the factory expects a
        // Provider<HotelNamePickerContract.Interactor>.
        this.hotelNamePickerPresenterProvider = DoubleCheck.provider(
                new HotelNamePickerPresenter_Factory(
                        rxSchedulersProvider,
                        (Provider) hotelNamePickerInteractorProvider));
    }

    /**
     * The first call builds the interactor, which pulls Filters, the search repository and
     * schedulers; later calls return the cached presenter without touching the dependencies.
     */
    @Override
    public HotelNamePickerPresenter presenter() {
        return hotelNamePickerPresenterProvider.get();
    }

    /**
     * Forwards each get() to the dependencies' filtersRepository() with no caching, and throws
     * NullPointerException carrying the message if that returns null; the rxSchedulers and
     * searchRepository adapters below follow the same pattern.
     */
    public static class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository
            implements Provider<FiltersRepository> {
        public final HotelNamePickerDependencies hotelNamePickerDependencies;

        public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_filtersRepository(
                HotelNamePickerDependencies hotelNamePickerDependencies) {
            this.hotelNamePickerDependencies = hotelNamePickerDependencies;
        }

        @Override
        public FiltersRepository get() {
            return Objects.requireNonNull(hotelNamePickerDependencies.filtersRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both the interactor factory and the presenter factory read schedulers, so when the first
     * presenter is built this adapter's get() runs twice and calls rxSchedulers() twice.
     */
    public static class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers
            implements Provider<RxSchedulers> {
        public final HotelNamePickerDependencies hotelNamePickerDependencies;

        public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_rxSchedulers(
                HotelNamePickerDependencies hotelNamePickerDependencies) {
            this.hotelNamePickerDependencies = hotelNamePickerDependencies;
        }

        @Override
        public RxSchedulers get() {
            return Objects.requireNonNull(hotelNamePickerDependencies.rxSchedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository
            implements Provider<SearchRepository> {
        public final HotelNamePickerDependencies hotelNamePickerDependencies;

        public com_calbelor_ui_screen_filters_name_picker_HotelNamePickerDependencies_searchRepository(
                HotelNamePickerDependencies hotelNamePickerDependencies) {
            this.hotelNamePickerDependencies = hotelNamePickerDependencies;
        }

        @Override
        public SearchRepository get() {
            return Objects.requireNonNull(hotelNamePickerDependencies.searchRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
