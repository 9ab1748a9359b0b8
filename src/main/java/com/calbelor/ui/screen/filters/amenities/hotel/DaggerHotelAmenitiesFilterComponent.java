/*
 * Builds the hotel amenities filter presenter from services that a parent FiltersComponent
 * exposes. The constructor only wires providers together and calls nothing on the parent. The
 * first presenter() call runs the whole chain: the presenter factory, then the interactor factory,
 * then the adapter providers that read filters, strings, the search repository and schedulers from
 * the parent. The interactor and presenter are both wrapped in Dagger's DoubleCheck, so each is
 * built once per component instance and reused afterwards.
 */
package com.calbelor.ui.screen.filters.amenities.hotel;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerHotelAmenitiesFilterComponent
    implements HotelAmenitiesFilterComponent {
  /**
   * Adapter fields like this one call the parent on every get() and keep no value of their own.
   */
  public Provider<Filters> filtersProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * DoubleCheck makes the first get() build the interactor; later calls return that same object.
   */
  public Provider<HotelAmenitiesFilterInteractor> hotelAmenitiesFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<HotelAmenitiesFilterPresenter> hotelAmenitiesFilterPresenterProvider;

  /**
   * The unchecked warning comes from the raw Provider cast below. The cast is needed because Java
   * generics are invariant, so Provider<HotelAmenitiesFilterInteractor> is not assignable to
   * Provider<HotelAmenitiesFilterContract.Interactor>.
   */
  @SuppressWarnings("unchecked")
  public DaggerHotelAmenitiesFilterComponent(FiltersComponent filtersComponentParam) {
    this.filtersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.stringProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    // Assigned before the presenter provider because the presenter factory stores this reference
    // when it is constructed. Swapping the order would hand it null and fail on the first
    // presenter() call.
    this.hotelAmenitiesFilterInteractorProvider =
        DoubleCheck.provider(
            new HotelAmenitiesFilterInteractor_Factory(
                filtersProvider, stringProvider, searchRepositoryProvider));
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    // The presenter factory takes the interactor through its contract interface.
    this.hotelAmenitiesFilterPresenterProvider =
        DoubleCheck.provider(
            new HotelAmenitiesFilterPresenter_Factory(
                (Provider) hotelAmenitiesFilterInteractorProvider, rxSchedulersProvider));
  }


  @Override
  public HotelAmenitiesFilterPresenter presenter() {
    return hotelAmenitiesFilterPresenterProvider.get();
  }
  /**
   * Adapts the parent's filters() to a Provider and rejects a null result with a
   * NullPointerException carrying the message below.
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_filters
      implements Provider<Filters> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_filters(
        FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public Filters get() {
      return Objects.requireNonNull(
          filtersComponent.filters(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the parent's stringProvider(), with the same null check.
   */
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

  /**
   * Same adapter for the parent's searchRepository().
   */
  public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository
      implements Provider<SearchRepository> {
    public final FiltersComponent filtersComponent;

    public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(
        FiltersComponent filtersComponent) {
      this.filtersComponent = filtersComponent;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          filtersComponent.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the parent's rxSchedulers(), used only by the presenter factory.
   */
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
