/*
 * Builds a DistrictsFilterPresenter out of objects that a parent FiltersComponent exposes. The
 * constructor runs initialize, which wraps six parent accessors in small Provider classes. Four of
 * them feed a DistrictsFilterInteractor factory, and that factory plus the schedulers and router
 * providers feed a presenter factory. The presenter factory is wrapped in DoubleCheck, so
 * presenter() builds one presenter on its first call and returns that same one afterwards. No
 * parent accessor runs during construction; each runs only when a provider's get() is reached
 * while the presenter is being built.
 */
package com.calbelor.ui.screen.filters.districts;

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

public final class DaggerDistrictsFilterComponent implements DistrictsFilterComponent {
  /**
   * Fields are filled once by initialize in dependency order. They are public and non-final, but
   * reassigning one after construction would not reach the factories, which already hold the
   * earlier provider objects.
   */
  public Provider<Filters> filtersProvider;
  public Provider<SearchRepository> searchRepositoryProvider;
  public Provider<FiltersInteractor> interactorProvider;
  public Provider<StringProvider> stringProvider;
  public Provider<DistrictsFilterInteractor> districtsFilterInteractorProvider;
  public Provider<RxSchedulers> rxSchedulersProvider;
  public Provider<FiltersRouter> routerProvider;
  public Provider<DistrictsFilterPresenter> districtsFilterPresenterProvider;

  public DaggerDistrictsFilterComponent(FiltersComponent filtersComponentParam) {

    initialize(filtersComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponentParam) {
    // Each adapter only stores the parent reference here; the parent method is called later, once
    // per get().
    this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    this.interactorProvider = new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponentParam);
    this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    // The interactor factory receives the provider fields, so they must already be assigned above.
    // This factory is not cached and builds a new interactor on each get().
    this.districtsFilterInteractorProvider =
        new DistrictsFilterInteractor_Factory(
            filtersProvider,
            searchRepositoryProvider,
            interactorProvider,
            stringProvider);
    this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponentParam);
    // DoubleCheck keeps the first presenter, so the uncached interactor factory beneath it runs
    // only once for this component.
    this.districtsFilterPresenterProvider =
        DoubleCheck.provider(
            new DistrictsFilterPresenter_Factory(
                districtsFilterInteractorProvider, rxSchedulersProvider, routerProvider));
  }


  @Override
  public DistrictsFilterPresenter presenter() {
    // The first call builds the whole chain, so a null from any parent accessor shows up here as a
    // NullPointerException.
    return districtsFilterPresenterProvider.get();
  }
  /**
   * Turns the parent's filters() accessor into a Provider so that factories can request it on
   * demand.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider<Filters> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public Filters get() {
      // If the parent returns null, this throws a NullPointerException with the fixed message
      // instead of passing null into the interactor.
      return Objects.requireNonNull(
          filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider<SearchRepository> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          filtersComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider<FiltersInteractor> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public FiltersInteractor get() {
      return Objects.requireNonNull(
          filtersComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider<StringProvider> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          filtersComponent.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The schedulers and router adapters feed only the presenter factory, not the interactor
   * factory.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider<RxSchedulers> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          filtersComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider<FiltersRouter> {
    public final FiltersComponent filtersComponent;
    public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }
    @Override
    public FiltersRouter get() {
      return Objects.requireNonNull(
          filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
