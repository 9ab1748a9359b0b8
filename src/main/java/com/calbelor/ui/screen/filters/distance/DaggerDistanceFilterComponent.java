/*
 * Builds the distance filter screen's presenter from objects exposed by a FiltersComponent. The
 * constructor wraps each needed FiltersComponent method in a small Provider adapter. Five of these
 * adapters feed an interactor factory, and the router and schedulers join the interactor in a
 * presenter factory. Both factories are wrapped in DoubleCheck, so each object is made once per
 * component instance. presenter() is the only entry point, and its first call pulls the upstream
 * objects at that moment rather than at construction. Every adapter turns a null from
 * FiltersComponent into a NullPointerException.
 */
package com.calbelor.ui.screen.filters.distance;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDistanceFilterComponent implements DistanceFilterComponent {

	/**
	 * Each field holds either a per-call adapter or a cached provider, and is filled once by the
	 * constructor.
	 */
	public Provider<FiltersRouter> routerProvider;

	public Provider<Filters> filtersProvider;

	public Provider<SearchRepository> searchRepositoryProvider;

	public Provider<StringProvider> stringProvider;

	public Provider<ProfilePreferences> profilePreferencesProvider;

	public Provider<DistanceFormatter> distanceFormatterProvider;

	public Provider<DistanceFilterInteractor> distanceFilterInteractorProvider;

	public Provider<RxSchedulers> rxSchedulersProvider;

	public Provider<DistanceFilterPresenter> distanceFilterPresenterProvider;

	/**
	 * No FiltersComponent method is called here; only providers are wired, so the parent only has
	 * to be ready by the first presenter() call. The order of assignments matters because each
	 * factory captures the field values at the moment it is constructed. If an assignment moved
	 * below the factory that reads it, that factory would hold null and fail on its first get().
	 */
	public DaggerDistanceFilterComponent(FiltersComponent filtersComponent) {

		this.routerProvider = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponent);

		this.filtersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent);

		this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent);

		this.stringProvider = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent);

		this.profilePreferencesProvider = new com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences(filtersComponent);

		this.distanceFormatterProvider = new com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter(filtersComponent);

		// DoubleCheck keeps the first DistanceFilterInteractor it builds and returns it on every
		// later get(). Without it, every presenter build would create a fresh interactor.
		this.distanceFilterInteractorProvider = DoubleCheck.provider(
				(Provider<DistanceFilterInteractor>) new DistanceFilterInteractor_Factory(
						filtersProvider,
						searchRepositoryProvider,
						stringProvider,
						profilePreferencesProvider,
						distanceFormatterProvider));

		// This adapter is assigned after the interactor is wired because only the presenter
		// factory below reads it.
		this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent);

		// The raw Provider cast lets the interactor provider fill the slot typed as a Provider of
		// DistanceFilterContract.Interactor. The presenter is also cached by DoubleCheck, so
		// repeated presenter() calls hand back the same instance.
		this.distanceFilterPresenterProvider = DoubleCheck.provider((Provider<DistanceFilterPresenter>) new DistanceFilterPresenter_Factory(
				routerProvider,
				(Provider) distanceFilterInteractorProvider,
				rxSchedulersProvider));
	}

	/**
	 * Adapts FiltersComponent.router() to a Provider. This adapter stores nothing, so each get()
	 * calls the parent again; only the DoubleCheck-wrapped providers cache.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			FiltersRouter router = filtersComponent.router();
			// A null router fails here with NullPointerException instead of reaching the presenter
			// constructor.
			Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
			return router;
		}
	}


	@Override

	public DistanceFilterPresenter presenter() {

	
	// The first call builds the interactor, then the presenter; every later call returns the
	// cached presenter without touching FiltersComponent.
	return distanceFilterPresenterProvider.get();

	}

	/**
	 * Same per-call adapter pattern for filters(); its output feeds only the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			Filters filters = filtersComponent.filters();
			Objects.requireNonNull(filters, "Cannot return null from a non-@Nullable component method");
			return filters;
		}
	}

	/**
	 * Per-call adapter for searchRepository(), read only by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			SearchRepository searchRepository = filtersComponent.searchRepository();
			Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
			return searchRepository;
		}
	}

	/**
	 * Per-call adapter for stringProvider(), read only by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			StringProvider stringProvider = filtersComponent.stringProvider();
			Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
			return stringProvider;
		}
	}

	/**
	 * Per-call adapter for profilePreferences(), read only by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			ProfilePreferences profilePreferences = filtersComponent.profilePreferences();
			Objects.requireNonNull(profilePreferences, "Cannot return null from a non-@Nullable component method");
			return profilePreferences;
		}
	}

	/**
	 * Per-call adapter for distanceFormatter(), read only by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			DistanceFormatter distanceFormatter = filtersComponent.distanceFormatter();
			Objects.requireNonNull(distanceFormatter, "Cannot return null from a non-@Nullable component method");
			return distanceFormatter;
		}
	}

	/**
	 * Per-call adapter for rxSchedulers(), read only by the presenter factory.
	 */
	public static class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {

		public final FiltersComponent filtersComponent;

		public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
			this.filtersComponent = filtersComponent;
		}

		@Override
		public Object get() {
			RxSchedulers rxSchedulers = filtersComponent.rxSchedulers();
			Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
			return rxSchedulers;
		}
	}
}
