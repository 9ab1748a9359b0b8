/*
 * Assembles the agencies picker presenter from an AgenciesPickerDependencies source and a
 * FiltersModule. initialize builds providers for build info, device info, the filters repository,
 * the search repository and strings. It passes the repository provider to the module's filters and
 * sort factories and combines all seven providers into one FiltersInteractor provider wrapped with
 * DoubleCheck, so a single FiltersInteractor is shared per component. presenter(), by contrast,
 * builds a new AgenciesFilterInteractor and a new AgenciesPickerPresenter on each call. It fetches
 * its dependencies straight from the stored dependencies object and module, and takes only the
 * shared FiltersInteractor from a provider field.
 */
package com.calbelor.ui.screen.filters.agencies.choice;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideSortFactory;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersInteractor_Factory;
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerAgenciesPickerComponent implements AgenciesPickerComponent {
  /**
   * Assigned once in initialize. Of these provider fields, presenter() reads only
   * filtersInteractorProvider; the others exist to feed the FiltersInteractor factory.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<Filters> provideFiltersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<Sort> provideSortProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<FiltersInteractor> filtersInteractorProvider;

  /**
   * Kept so presenter() can call the module's provideFilters directly each time it builds an
   * AgenciesFilterInteractor.
   */
  public final FiltersComponent.FiltersModule filtersModule;

  /**
   * Kept for presenter(), which calls its accessors directly and null-checks each result.
   */
  public final AgenciesPickerDependencies agenciesPickerDependencies;

  /**
   * Both arguments are stored and also handed to initialize. The adapters only store the
   * dependencies object, so no dependency accessor runs during construction.
   */
  public DaggerAgenciesPickerComponent(
      FiltersComponent.FiltersModule filtersModuleParam,
      AgenciesPickerDependencies agenciesPickerDependenciesParam) {
    this.filtersModule = filtersModuleParam;
    this.agenciesPickerDependencies = agenciesPickerDependenciesParam;
    initialize(agenciesPickerDependenciesParam, filtersModuleParam);
  }

  /**
   * Every adapter is created before the factory that receives it. filtersRepositoryProvider must
   * exist before the filters factory, the sort factory and the interactor factory, because all
   * three take it as an argument.
   */
  private void initialize(final AgenciesPickerDependencies agenciesPickerDependenciesParam,
      final FiltersComponent.FiltersModule filtersModuleParam) {
    this.buildInfoProvider = new com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_buildInfo(agenciesPickerDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_deviceInfo(agenciesPickerDependenciesParam);
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_filtersRepository(agenciesPickerDependenciesParam);
    // Filters and sort are both derived through the module from the same filters repository
    // provider.
    this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModuleParam, filtersRepositoryProvider);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_searchRepository(agenciesPickerDependenciesParam);
    this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModuleParam, filtersRepositoryProvider);
    this.stringProvider = new com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_stringProvider(agenciesPickerDependenciesParam);
    // Providers must be passed in the order of create's parameters: build info, device info,
    // filters, filters repository, search repository, sort, strings.
    Provider<FiltersInteractor> filtersInteractorFactory = FiltersInteractor_Factory.create(buildInfoProvider, deviceInfoProvider, provideFiltersProvider, filtersRepositoryProvider, searchRepositoryProvider, provideSortProvider, stringProvider);
    // DoubleCheck keeps the first FiltersInteractor built, so every AgenciesFilterInteractor made
    // by presenter() on this component receives that same instance.
    this.filtersInteractorProvider = DoubleCheck.provider(filtersInteractorFactory);
  }

  /**
   * Arguments are evaluated left to right: the filters repository (passed through provideFilters),
   * the search repository, the shared FiltersInteractor, strings, and finally schedulers. A null
   * at any step throws NullPointerException before the presenter is constructed. Example: two
   * presenter() calls yield two presenters and two AgenciesFilterInteractors that hold the same
   * FiltersInteractor.
   */
  @Override
  public AgenciesPickerPresenter presenter() {
    return new AgenciesPickerPresenter(new AgenciesFilterInteractor(FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(filtersModule, Objects.requireNonNull(
            agenciesPickerDependencies.filtersRepository(),
            "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(
            agenciesPickerDependencies.searchRepository(),
            "Cannot return null from a non-@Nullable component method"), filtersInteractorProvider.get(), Objects.requireNonNull(
            agenciesPickerDependencies.stringProvider(),
            "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(
            agenciesPickerDependencies.rxSchedulers(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the four sibling classes below, this adapts one dependency accessor to a Provider,
   * calling it on each get() and throwing NullPointerException on null. These adapters feed only
   * the FiltersInteractor chain; presenter() calls the accessors itself, and rxSchedulers has no
   * adapter.
   */
  public static class com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_stringProvider
      implements Provider {
    public final AgenciesPickerDependencies agenciesPickerDependencies;

    public com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_stringProvider(AgenciesPickerDependencies agenciesPickerDependencies) {
      this.agenciesPickerDependencies = agenciesPickerDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          agenciesPickerDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_searchRepository
      implements Provider {
    public final AgenciesPickerDependencies agenciesPickerDependencies;

    public com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_searchRepository(AgenciesPickerDependencies agenciesPickerDependencies) {
      this.agenciesPickerDependencies = agenciesPickerDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          agenciesPickerDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the filters factory, the sort factory and the FiltersInteractor factory, so building
   * one interactor can reach filtersRepository() through more than one path.
   */
  public static class com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_filtersRepository
      implements Provider {
    public final AgenciesPickerDependencies agenciesPickerDependencies;

    public com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_filtersRepository(AgenciesPickerDependencies agenciesPickerDependencies) {
      this.agenciesPickerDependencies = agenciesPickerDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          agenciesPickerDependencies.filtersRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_deviceInfo
      implements Provider {
    public final AgenciesPickerDependencies agenciesPickerDependencies;

    public com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_deviceInfo(AgenciesPickerDependencies agenciesPickerDependencies) {
      this.agenciesPickerDependencies = agenciesPickerDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          agenciesPickerDependencies.deviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_buildInfo
      implements Provider {
    public final AgenciesPickerDependencies agenciesPickerDependencies;

    public com_calbelor_ui_screen_filters_agencies_choice_AgenciesPickerDependencies_buildInfo(AgenciesPickerDependencies agenciesPickerDependencies) {
      this.agenciesPickerDependencies = agenciesPickerDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          agenciesPickerDependencies.buildInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
