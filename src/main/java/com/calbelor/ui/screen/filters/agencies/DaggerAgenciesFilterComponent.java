/*
 * Wires the agencies filter screen's presenter from a parent FiltersComponent. The constructor
 * runs initialize once, which wraps six parent accessors in small Provider adapters, chains them
 * into the interactor and presenter factories, and wraps the presenter factory with DoubleCheck.
 * presenter() then returns one cached presenter for the life of this component. No parent accessor
 * is called during construction: each one is first reached when presenter() builds the presenter.
 */
package com.calbelor.ui.screen.filters.agencies;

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

public final class DaggerAgenciesFilterComponent implements AgenciesFilterComponent {
  /**
   * The provider fields are assigned once by initialize; after that, only
   * agenciesFilterPresenterProvider is read, by presenter().
   */
  public Provider<Filters> filtersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FiltersInteractor> interactorProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * Holds the same uncached factory object that the presenter factory receives, so each get() on
   * it builds a separate interactor.
   */
  public Provider<AgenciesFilterInteractor> agenciesFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<FiltersRouter> routerProvider;

  public Provider<AgenciesFilterPresenter> agenciesFilterPresenterProvider;

  /**
   * The parent component is not stored on this class; only the adapters created in initialize keep
   * a reference to it.
   */
  public DaggerAgenciesFilterComponent(FiltersComponent filtersComponentParam) {
    initialize(filtersComponentParam);
  }

  /**
   * Order matters because each factory copies the provider references it is given at construction.
   * If the schedulers or router assignment moved below the presenter factory line, that factory
   * would hold null and fail on the first presenter() call.
   */
  private void initialize(final FiltersComponent filtersComponentParam) {
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.interactorProvider = new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponentParam);
    this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    // Kept raw so it can also serve as the presenter's contract-typed interactor provider.
    AgenciesFilterInteractor_Factory agenciesFilterInteractorFactory = new AgenciesFilterInteractor_Factory(filtersProvider, searchRepositoryProvider, interactorProvider, stringProvider);
    this.agenciesFilterInteractorProvider = agenciesFilterInteractorFactory;
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponentParam);
    // The interactor factory goes in uncached, but because the presenter factory below is cached,
    // its get() runs once and builds exactly one interactor.
    Provider<AgenciesFilterPresenter> agenciesFilterPresenterFactory = new AgenciesFilterPresenter_Factory(agenciesFilterInteractorFactory, rxSchedulersProvider, routerProvider);
    // DoubleCheck keeps the first presenter built and returns it on every later get(). Two
    // presenter() calls on one component therefore return the same object.
    this.agenciesFilterPresenterProvider = DoubleCheck.provider(agenciesFilterPresenterFactory);
  }


  /**
   * The first call runs the whole chain: parent accessors, then the interactor, then the
   * presenter. A null from any parent accessor throws NullPointerException here, and that first
   * presenter is not cached.
   */
  @Override
  public AgenciesFilterPresenter presenter() {
    return agenciesFilterPresenterProvider.get();
  }
  /**
   * Adapts one parent accessor to a Provider: get() calls the accessor on every invocation and
   * throws NullPointerException with the message below if it returns null. The five sibling
   * classes that follow apply the same pattern to their own accessors.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.router(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns whatever the parent's interactor() yields. Whether that instance is shared with other
   * screens is up to FiltersComponent, not this class.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the first constructor argument of AgenciesFilterInteractor through
   * AgenciesFilterInteractor_Factory.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          filtersComponent.filters(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
