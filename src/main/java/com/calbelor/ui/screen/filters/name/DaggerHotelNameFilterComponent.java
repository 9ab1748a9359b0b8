/*
 * Assembles the hotel-name filter screen's presenter and interactor from a parent
 * FiltersComponent. Forwarding providers expose the parent's router, filters, search repository
 * and schedulers. These feed the interactor factory, and that factory's cached output plus the
 * router and schedulers feed the presenter factory. Both factories are wrapped in DoubleCheck, so
 * presenter() builds the graph on its first call and returns the same presenter afterwards.
 */
package com.calbelor.ui.screen.filters.name;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerHotelNameFilterComponent implements HotelNameFilterComponent {
	public Provider<FiltersRouter> routerProvider;

	public Provider<Filters> filtersProvider;

	public Provider<SearchRepository> searchRepositoryProvider;

	public Provider<HotelNameFilterInteractor> hotelNameFilterInteractorProvider;

	public Provider<RxSchedulers> rxSchedulersProvider;

	public Provider<HotelNameFilterPresenter> hotelNameFilterPresenterProvider;

	public DaggerHotelNameFilterComponent(FiltersComponent filtersComponent) {
		initialize(filtersComponent);
	}

	/**
	 * The router, filters and search repository providers must be assigned before the factories
	 * that take them, because each factory copies the references it is given when it is
	 * constructed. Otherwise the factory would hold null and fail on its first get(). The
	 * unchecked warning comes from the raw Provider cast below.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final FiltersComponent filtersComponent) {
		this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponent);
		this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);
		this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);
		// DoubleCheck keeps the first interactor built, so the cached presenter is built with that
		// one instance.
		this.hotelNameFilterInteractorProvider = DoubleCheck.provider(
				new HotelNameFilterInteractor_Factory(filtersProvider, searchRepositoryProvider));
		this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);
		// The raw cast lets the provider of the concrete interactor be passed where a Provider of
		// HotelNameFilterContract.Interactor is expected. The router is not cached here; it is
		// fetched from the parent when the presenter is first built.
		this.hotelNameFilterPresenterProvider = DoubleCheck.provider(
				new HotelNameFilterPresenter_Factory(routerProvider, (Provider) hotelNameFilterInteractorProvider, rxSchedulersProvider));
	}


	@Override
	public HotelNameFilterPresenter presenter() {
		// The presenter is created lazily, and every later call on this component returns the same
		// instance.
		return hotelNameFilterPresenterProvider.get();
	}
	/**
	 * The forwarding providers query the parent component on every get() without keeping the
	 * result. A null from the parent throws NullPointerException with this message.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_router
			implements Provider<FiltersRouter> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public FiltersRouter get() {
			return Objects.requireNonNull(filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static class com_calbelor_ui_screen_filters_FiltersComponent_filters
			implements Provider<Filters> {
		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Filters get() {
			return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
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
}
