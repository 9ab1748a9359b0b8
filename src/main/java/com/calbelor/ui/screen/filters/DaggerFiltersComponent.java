/*
 * Assembles the filters screen's objects from a FiltersDependencies instance and a FiltersModule,
 * and hands them out through the FiltersComponent methods. The constructor stores both inputs,
 * then initialize wires a chain of providers. Adapter classes turn single dependency getters into
 * lazy providers, and module factories derive Filters and Sort from the repository provider. The
 * interactor and router providers are wrapped so each is built once per component. Accessors
 * either read those providers, build a new presenter per call, or forward straight to the
 * dependencies with a null check; instances come from builder().
 */
package com.calbelor.ui.screen.filters;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFiltersComponent implements FiltersComponent {
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<Sort> provideSortProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * Memoized by DoubleCheck in initialize, so every get() after the first returns the same
   * FiltersInteractor for this component.
   */
  public Provider<FiltersInteractor> filtersInteractorProvider;

  public Provider<AppRouter> appRouterProvider;

  /**
   * Memoized the same way, so router() and every presenter share one FiltersRouter per component.
   */
  public Provider<FiltersRouter> filtersRouterProvider;

  public final FiltersComponent.FiltersModule filtersModule;

  public final FiltersDependencies filtersDependencies;

  public DaggerFiltersComponent(FiltersComponent.FiltersModule filtersModuleParam,
      FiltersDependencies filtersDependenciesParam) {
    this.filtersDependencies = filtersDependenciesParam;
    this.filtersModule = filtersModuleParam;
    // The adapter providers created here only store the dependencies object; none of its getters
    // runs until a provider's get() is invoked.
    initialize(filtersModuleParam, filtersDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent.FiltersModule filtersModuleParam,
      final FiltersDependencies filtersDependenciesParam) {
    // Assignment order matters because each factory captures the provider objects passed to it at
    // construction. filtersRepositoryProvider must exist before the Filters, Sort and interactor
    // factories, and stringProvider and appRouterProvider before the interactor and router
    // factories; reordering would capture null.
    this.buildInfoProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo(filtersDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo(filtersDependenciesParam);
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository(filtersDependenciesParam);
    // Filters and Sort both derive from the same repository provider, each through its own module
    // factory.
    this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModuleParam, filtersRepositoryProvider);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository(filtersDependenciesParam);
    this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModuleParam, filtersRepositoryProvider);
    this.stringProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider(filtersDependenciesParam);
    // DoubleCheck.provider memoizes the factory: the first get() calls
    // FiltersInteractor_Factory.get(), which pulls all seven inputs, and later calls return that
    // same instance.
    this.filtersInteractorProvider = DoubleCheck.provider(FiltersInteractor_Factory.create(buildInfoProvider, deviceInfoProvider, provideFiltersProvider, filtersRepositoryProvider, searchRepositoryProvider, provideSortProvider, stringProvider));
    this.appRouterProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_appRouter(filtersDependenciesParam);
    // Same memoization for the router, which needs the app router and the string provider.
    this.filtersRouterProvider = DoubleCheck.provider(new FiltersRouter_Factory(appRouterProvider, stringProvider));
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    // Forwarded directly without a provider; a null from the dependencies throws
    // NullPointerException with this message.
    return Objects.requireNonNull(filtersDependencies.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Filters filters() {
    // Calls the module's static provide method instead of provideFiltersProvider, so the
    // repository is re-read from the dependencies on every call and nothing in this class caches
    // the result.
    return FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(filtersModule, Objects.requireNonNull(filtersDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public FiltersAnalyticsData filtersAnalyticsData() {
    return Objects.requireNonNull(filtersDependencies.filtersAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersInteractor interactor() {
    // Same instance on every call for the life of this component, shared with presenter().
    return filtersInteractorProvider.get();
  }

  @Override
  public FiltersPresenter presenter() {
    // A new presenter is built on each call, but the router and interactor inside it are the
    // component's memoized ones, so two presenters from one component share them. The analytics
    // interactor and schedulers are fetched from the dependencies each time.
    return new FiltersPresenter(filtersRouterProvider.get(), filtersInteractorProvider.get(), Objects.requireNonNull(filtersDependencies.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(filtersDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(filtersDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRouter router() {
    return filtersRouterProvider.get();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(filtersDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(filtersDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Sort sort() {
    // Mirrors filters(): derives Sort through the module's static method with a freshly fetched
    // repository.
    return FiltersComponent_FiltersModule_ProvideSortFactory.provideSort(filtersModule, Objects.requireNonNull(filtersDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(filtersDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts FiltersDependencies.appRouter() into a Provider; the getter is called on each get(),
   * not at construction, and a null result throws NullPointerException.
   */
  public static class com_calbelor_ui_screen_filters_FiltersDependencies_appRouter implements Provider<AppRouter> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_appRouter(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(filtersDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy adapter as above, for buildInfo(); the four classes that follow repeat it for their
   * own getters.
   */
  public static class com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo implements Provider<BuildInfo> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(filtersDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(filtersDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(filtersDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository implements Provider<SearchRepository> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(filtersDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider implements Provider<StringProvider> {
    public final FiltersDependencies filtersDependencies;

    public com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(filtersDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Entry point for building the component; pass the dependencies with
   * filtersDependenciesComponent before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent.FiltersModule filtersModule;
    private FiltersDependencies filtersDependencies;

    private Builder() {}

    public Builder filtersModule(FiltersComponent.FiltersModule filtersModule) {
      this.filtersModule = filtersModule;
      return this;
    }

    public Builder filtersDependenciesComponent(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
      return this;
    }

    public FiltersComponent build() {
      // A missing module is replaced by a fresh default FiltersModule; the dependencies get no
      // default and are passed on as set.
      if (filtersModule == null) {
        filtersModule = new FiltersComponent.FiltersModule();
      }
      return new DaggerFiltersComponent(filtersModule, filtersDependencies);
    }
  }
}
