/*
 * Builds the user-language filter presenter from objects that a parent FiltersComponent exposes.
 * initialize chains the providers. Three adapter classes fetch Filters, StringProvider and
 * RxSchedulers from the parent. The interactor is built from the first two, and the presenter from
 * the interactor and the schedulers. DoubleCheck wraps both of those, so each component instance
 * makes at most one of each.
 */
package com.calbelor.ui.screen.filters.userlanguage;

import com.calbelor.core.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerUserLanguageFilterComponent implements UserLanguageFilterComponent {
  public Provider<Filters> filtersProvider;

  public Provider<UserLanguageFilterPresenter> userLanguageFilterPresenterProvider;

  public Provider<UserLanguageFilterInteractor> userLanguageFilterInteractorProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public DaggerUserLanguageFilterComponent(
      FiltersComponent filtersComponentParam) {

    // Only providers are created here. The parent is not queried until presenter() is first
    // called, so a failing parent method shows up then, not at construction.
    initialize(filtersComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponentParam) {
    this.filtersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.stringProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    // This must be assigned before the presenter factory below is built, because that factory
    // captures this field's current value; reversing the order would pass it null.
    this.userLanguageFilterInteractorProvider =
        DoubleCheck.provider(
            new UserLanguageFilterInteractor_Factory(filtersProvider, stringProvider));
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    this.userLanguageFilterPresenterProvider =
        DoubleCheck.provider(
            new UserLanguageFilterPresenter_Factory(
                (Provider) userLanguageFilterInteractorProvider, rxSchedulersProvider));
  }


  @Override
  public UserLanguageFilterPresenter presenter() {
    // The first call builds the interactor, which asks the parent for Filters and StringProvider,
    // and then the presenter; later calls return the cached presenter.
    return userLanguageFilterPresenterProvider.get();
  }
  public static class com_calbelor_ui_screen_filters_FiltersComponent_filters
      implements Provider<Filters> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(
        FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Filters get() {
      // The parent is called on every get(), with no caching here. A null result throws
      // NullPointerException with this message instead of reaching a factory.
      return Objects.requireNonNull(
          filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider
      implements Provider<StringProvider> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(
        FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          filtersComponent.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers
      implements Provider<RxSchedulers> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(
        FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          filtersComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
