/*
 * Builds the vibe filter presenter from objects that a parent FiltersComponent exposes. initialize
 * creates adapters that read Filters and RxSchedulers from the parent on each call. It then
 * creates an interactor built from Filters alone, and a presenter built from that interactor and
 * the schedulers. DoubleCheck wraps the latter two, so each component instance keeps at most one
 * of each.
 */
package com.calbelor.ui.screen.filters.vibe;

import com.calbelor.core.filters.Filters;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerVibeFilterComponent implements VibeFilterComponent {
  public Provider<Filters> filtersProvider;

  public Provider<VibeFilterInteractor> vibeFilterInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<VibeFilterPresenter> vibeFilterPresenterProvider;

  public DaggerVibeFilterComponent(
      FiltersComponent filtersComponentParam) {

    initialize(filtersComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersComponent filtersComponentParam) {
    this.filtersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
    // DoubleCheck caches the first interactor, and the presenter is cached too, so the interactor
    // factory runs at most once per component.
    this.vibeFilterInteractorProvider =
        DoubleCheck.provider(new VibeFilterInteractor_Factory(filtersProvider));
    this.rxSchedulersProvider =
        new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
    // This is built last because the factory captures vibeFilterInteractorProvider as it stands.
    // The raw cast lets a provider of the concrete interactor pass where the factory asks for a
    // provider of VibeFilterContract.Interactor.
    this.vibeFilterPresenterProvider =
        DoubleCheck.provider(
            new VibeFilterPresenter_Factory(
                (Provider) vibeFilterInteractorProvider, rxSchedulersProvider));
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
      // A null from the parent throws here rather than reaching the interactor factory.
      return Objects.requireNonNull(
          filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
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
