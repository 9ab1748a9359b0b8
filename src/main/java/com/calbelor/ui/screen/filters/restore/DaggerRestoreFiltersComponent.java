/*
 * Builds a RestoreFiltersPresenter entirely from bindings exposed by an existing FiltersComponent.
 * The constructor creates four adapter providers, each forwarding get() to one FiltersComponent
 * method with a null check, and hands them to the presenter factory. That factory is wrapped in
 * DoubleCheck, so presenter() builds the presenter on its first call and returns the same instance
 * afterwards. The adapters are read only during that first build.
 */
package com.calbelor.ui.screen.filters.restore;

import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRestoreFiltersComponent implements RestoreFiltersComponent {
    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;

    /**
     * The interactor comes from the parent component's interactor() method; this component creates
     * none of its own.
     */
    public Provider<FiltersInteractor> interactorProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    public Provider<RestoreFiltersPresenter> restoreFiltersPresenterProvider;

    public DaggerRestoreFiltersComponent(
            FiltersComponent filtersComponentParam) {
        initialize(filtersComponentParam);
    }

    /**
     * All four adapters must be assigned before the presenter factory is built, because the
     * factory captures the provider references passed to it; assigning any of them later would
     * leave the factory holding null.
     */
    private void initialize(
            final FiltersComponent filtersComponentParam) {
        this.searchRepositoryProvider =
                new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
        this.filtersAnalyticsDataProvider =
                new com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData(filtersComponentParam);
        this.interactorProvider =
                new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponentParam);
        this.rxSchedulersProvider =
                new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
        // DoubleCheck keeps the first presenter built, and later get() calls return it without
        // asking the adapters again, so one restore component yields one presenter.
        this.restoreFiltersPresenterProvider = DoubleCheck.provider(
                new RestoreFiltersPresenter_Factory(
                        searchRepositoryProvider,
                        filtersAnalyticsDataProvider,
                        interactorProvider,
                        rxSchedulersProvider));
    }


    /**
     * The first call triggers exactly one get() on each adapter, in argument order: search
     * repository, analytics data, interactor, then schedulers.
     */
    @Override
    public RestoreFiltersPresenter presenter() {
        return restoreFiltersPresenterProvider.get();
    }
    /**
     * Forwards each get() to filtersComponent.filtersAnalyticsData() with no caching, and throws
     * NullPointerException with the message if that returns null; the interactor, rxSchedulers and
     * searchRepository adapters below work the same way against their own methods.
     */
    public static class com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData
            implements Provider<FiltersAnalyticsData> {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_filtersAnalyticsData(
                FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public FiltersAnalyticsData get() {
            return Objects.requireNonNull(filtersComponent.filtersAnalyticsData(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_interactor
            implements Provider<FiltersInteractor> {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public FiltersInteractor get() {
            return Objects.requireNonNull(filtersComponent.interactor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers
            implements Provider<RxSchedulers> {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public RxSchedulers get() {
            return Objects.requireNonNull(filtersComponent.rxSchedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository
            implements Provider<SearchRepository> {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(
                FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public SearchRepository get() {
            return Objects.requireNonNull(filtersComponent.searchRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
