/*
 * Builds the room amenities filter presenter from services taken from a parent FiltersComponent.
 * Construction just links providers in dependency order: adapters over the parent, an interactor
 * factory fed by three of them, then a presenter factory fed by the interactor and the schedulers
 * adapter. No parent method runs until presenter() is first called. DoubleCheck wrapping means the
 * interactor and the presenter are each created once for this component and then shared.
 */
package com.calbelor.ui.screen.filters.amenities.room;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRoomAmenitiesFilterComponent implements RoomAmenitiesFilterComponent {
  /**
   * Like each adapter field, this calls the parent on every get() instead of holding a value.
   */
  public Provider<Filters> filtersProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Cached by DoubleCheck, so only the first get() runs RoomAmenitiesFilterInteractor_Factory.
   */
  public Provider<RoomAmenitiesFilterInteractor> roomAmenitiesFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<RoomAmenitiesFilterPresenter> roomAmenitiesFilterPresenterProvider;

  /**
   * Silences the warning from the raw Provider cast below. The cast is needed because a Provider
   * of the concrete interactor type does not match the presenter factory's
   * Provider<RoomAmenitiesFilterContract.Interactor> under Java's invariant generics.
   */
  @SuppressWarnings("unchecked")
  public DaggerRoomAmenitiesFilterComponent(FiltersComponent filtersComponentParam) {
    this.filtersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    this.stringProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
    // This must be set before the presenter provider is built, since the presenter factory keeps
    // whatever reference it receives. If it is assigned later, that factory holds null.
    this.roomAmenitiesFilterInteractorProvider =
        DoubleCheck.provider(
            new RoomAmenitiesFilterInteractor_Factory(
                filtersProvider, stringProvider, searchRepositoryProvider));
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    // The presenter factory takes the interactor through its contract interface.
    this.roomAmenitiesFilterPresenterProvider =
        DoubleCheck.provider(
            new RoomAmenitiesFilterPresenter_Factory(
                (Provider) roomAmenitiesFilterInteractorProvider, rxSchedulersProvider));
  }


  @Override
  public RoomAmenitiesFilterPresenter presenter() {
    return roomAmenitiesFilterPresenterProvider.get();
  }
  /**
   * Wraps the parent's filters() as a Provider; a null result throws NullPointerException with the
   * message below.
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
          filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapping for the parent's stringProvider().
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
   * Same wrapping for the parent's searchRepository().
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
   * Same wrapping for the parent's rxSchedulers(), which only the presenter factory consumes.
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
