/*
 * Builds DistrictsPickerPresenter instances from a FiltersModule and a DistrictsPickerDependencies
 * object. initialize wraps each dependency accessor in a null-checking Provider and derives
 * Filters and Sort providers from the module and the filters repository. It combines all of them
 * into one FiltersInteractor, which DoubleCheck caches for the life of this component. presenter()
 * is not cached: every call makes a new presenter and a new DistrictsFilterInteractor, reading the
 * dependencies directly while reusing that single cached FiltersInteractor. The module and the
 * dependencies are kept as fields because presenter() needs them after construction.
 */
package com.calbelor.ui.screen.filters.districts.choice;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideSortFactory;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersInteractor_Factory;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistrictsPickerComponent
    implements DistrictsPickerComponent {
  /**
   * Kept only for presenter(), which computes Filters through the module's static factory method
   * rather than through provideFiltersProvider.
   */
  public final FiltersComponent.FiltersModule filtersModule;
  public Provider<FiltersRepository> filtersRepositoryProvider;
  public Provider<SearchRepository> searchRepositoryProvider;
  public Provider<StringProvider> stringProvider;
  public Provider<FiltersInteractor> filtersInteractorProvider;
  /**
   * Source of every repository, utility and scheduler used here. rxSchedulers is read only in
   * presenter() and has no provider field.
   */
  public final DistrictsPickerDependencies districtsPickerDependencies;
  public Provider<BuildInfo> buildInfoProvider;
  public Provider<DeviceInfo> deviceInfoProvider;
  public Provider<Filters> provideFiltersProvider;
  public Provider<Sort> provideSortProvider;
  public DaggerDistrictsPickerComponent(
      FiltersComponent.FiltersModule filtersModuleParam,
      DistrictsPickerDependencies districtsPickerDependenciesParam) {
    this.filtersModule = filtersModuleParam;
    this.districtsPickerDependencies = districtsPickerDependenciesParam;
    // Both parameters are stored before initialize runs, though initialize takes them as arguments
    // and does not read the fields.
    initialize(filtersModuleParam, districtsPickerDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FiltersComponent.FiltersModule filtersModuleParam,
      final DistrictsPickerDependencies districtsPickerDependenciesParam) {
    this.buildInfoProvider = new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo(districtsPickerDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo(districtsPickerDependenciesParam);
    // Must be assigned before the two module factories below, which capture the provider passed to
    // them; moving this line later would hand them null.
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository(districtsPickerDependenciesParam);
    // The module turns the filters repository into Filters and Sort; these factories hold the
    // module and the repository provider for that purpose.
    this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModuleParam, filtersRepositoryProvider);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository(districtsPickerDependenciesParam);
    this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModuleParam, filtersRepositoryProvider);
    this.stringProvider = new com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider(districtsPickerDependenciesParam);
    // Under DoubleCheck, the first get() builds the interactor from all seven providers and every
    // later get() returns that same instance, so all presenters from this component share it.
    this.filtersInteractorProvider =
        DoubleCheck.provider(
            FiltersInteractor_Factory.create(
                buildInfoProvider,
                deviceInfoProvider,
                provideFiltersProvider,
                filtersRepositoryProvider,
                searchRepositoryProvider,
                provideSortProvider,
                stringProvider));
  }

  @Override
  public DistrictsPickerPresenter presenter() {
    // Arguments are evaluated left to right: filters repository, search repository, the cached
    // FiltersInteractor, string provider, then schedulers. A null from any dependency throws
    // before the presenter is constructed.
    return new DistrictsPickerPresenter(
        new DistrictsFilterInteractor(
            FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(filtersModule, Objects.requireNonNull(
                districtsPickerDependencies.filtersRepository(),
                "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(districtsPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"),
            filtersInteractorProvider.get(),
            Objects.requireNonNull(districtsPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(districtsPickerDependencies.rxSchedulers(),"Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the other adapters, this one defers the dependency call until get() and turns a null
   * result into a NullPointerException with a fixed message.
   */
  public static class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository
      implements Provider<FiltersRepository> {
    public final DistrictsPickerDependencies districtsPickerDependencies;
    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_filtersRepository(DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }
    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(
          districtsPickerDependencies.filtersRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository
      implements Provider<SearchRepository> {
    public final DistrictsPickerDependencies districtsPickerDependencies;
    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_searchRepository(DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }
    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          districtsPickerDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider
      implements Provider<StringProvider> {
    public final DistrictsPickerDependencies districtsPickerDependencies;
    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_stringProvider(DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }
    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          districtsPickerDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The build info and device info adapters are used only by the FiltersInteractor factory.
   */
  public static class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo
      implements Provider<BuildInfo> {
    public final DistrictsPickerDependencies districtsPickerDependencies;
    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_buildInfo(DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }
    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(
          districtsPickerDependencies.buildInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo
      implements Provider<DeviceInfo> {
    public final DistrictsPickerDependencies districtsPickerDependencies;
    public com_calbelor_ui_screen_filters_districts_choice_DistrictsPickerDependencies_deviceInfo(DistrictsPickerDependencies districtsPickerDependencies) {
      this.districtsPickerDependencies = districtsPickerDependencies;
    }
    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(
          districtsPickerDependencies.deviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
