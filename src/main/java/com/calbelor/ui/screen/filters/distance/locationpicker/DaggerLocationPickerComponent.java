/*
 * Builds the location picker's presenter from three constructor inputs: a module, a
 * LocationPickerDependencies object and a LocationPickerOpenSource value. The open source becomes
 * a constant provider. The other inputs become Provider adapters, and Filters and Sort come from
 * module factories that both receive the filters repository provider. An interactor factory
 * combines six of these providers, and a presenter factory adds schedulers and an AppRouter. Both
 * are wrapped in DoubleCheck, so presenter() builds each once per component and then returns the
 * cached presenter. Each dependency adapter rejects a null result with a NullPointerException.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerLocationPickerComponent implements LocationPickerComponent {

	/**
	 * Holds the LocationPickerOpenSource given to the constructor, unchanged for the life of the
	 * component.
	 */
	public Provider<LocationPickerOpenSource> bindOpenSourceProvider;

	public Provider<SearchRepository> searchRepositoryProvider;

	public Provider<DistanceFormatter> distanceFormatterProvider;

	public Provider<ProfilePreferences> profilePreferencesProvider;

	public Provider<FiltersRepository> filtersRepositoryProvider;

	/**
	 * Not wrapped in DoubleCheck here; the value is read when the interactor is first built.
	 */
	public Provider<Filters> provideFiltersProvider;

	/**
	 * Like the Filters provider, this one reads through the same repository provider and is not
	 * wrapped in DoubleCheck here.
	 */
	public Provider<Sort> provideSortProvider;

	public Provider<LocationPickerInteractor> locationPickerInteractorProvider;

	public Provider<RxSchedulers> rxSchedulersProvider;

	public Provider<AppRouter> appRouterProvider;

	public Provider<LocationPickerPresenter> locationPickerPresenterProvider;

	/**
	 * The constructor only stores providers; no dependency or module method runs until presenter()
	 * is called. Each field is assigned before the factory that captures it, because a factory
	 * built earlier would hold null.
	 */
	public DaggerLocationPickerComponent(LocationPickerModule locationPickerModule,
			LocationPickerDependencies locationPickerDependenciesParam,
			LocationPickerOpenSource openSourceParam) {

		// InstanceFactory returns this same openSourceParam on every get().
		this.bindOpenSourceProvider = InstanceFactory.create(openSourceParam);

		this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository(locationPickerDependenciesParam);

		this.distanceFormatterProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter(locationPickerDependenciesParam);

		this.profilePreferencesProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences(locationPickerDependenciesParam);

		this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository(locationPickerDependenciesParam);

		// Filters and Sort are both given filtersRepositoryProvider, so both come from the
		// repository the dependencies return when their factories are asked.
		this.provideFiltersProvider = new LocationPickerModule_ProvideFiltersFactory(
				locationPickerModule, filtersRepositoryProvider);

		this.provideSortProvider = new LocationPickerModule_ProvideSortFactory(
				locationPickerModule, filtersRepositoryProvider);

		// DoubleCheck caches the interactor, so its Filters, Sort and other inputs are captured
		// once, at first build. Later changes in the repository do not reach an interactor that
		// already exists.
		this.locationPickerInteractorProvider = DoubleCheck.provider(
				(Provider<LocationPickerInteractor>) new LocationPickerInteractor_Factory(
						bindOpenSourceProvider,
						searchRepositoryProvider,
						distanceFormatterProvider,
						profilePreferencesProvider,
						provideFiltersProvider,
						provideSortProvider));

		this.rxSchedulersProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers(locationPickerDependenciesParam);

		// Only the presenter factory reads the schedulers and router adapters, so they are wired
		// after the interactor.
		this.appRouterProvider = new com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter(locationPickerDependenciesParam);

		// The raw Provider cast lets the cached interactor provider fill the presenter factory's
		// interactor slot. The presenter is cached as well, so every presenter() call after the
		// first returns the same object.
		this.locationPickerPresenterProvider = DoubleCheck.provider(
				(Provider<LocationPickerPresenter>) new LocationPickerPresenter_Factory(
						(Provider) locationPickerInteractorProvider,
						rxSchedulersProvider,
						appRouterProvider));
	}

	@Override
	public LocationPickerPresenter presenter() {
		return locationPickerPresenterProvider.get();
	}

	/**
	 * Per-call adapter for searchRepository(); it stores no result and asks the dependencies again
	 * on each get().
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_searchRepository(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			SearchRepository searchRepository = locationPickerDependencies.searchRepository();
			Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
			return searchRepository;
		}
	}

	/**
	 * Per-call adapter for distanceFormatter(), read by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_distanceFormatter(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			DistanceFormatter distanceFormatter = locationPickerDependencies.distanceFormatter();
			Objects.requireNonNull(distanceFormatter, "Cannot return null from a non-@Nullable component method");
			return distanceFormatter;
		}
	}

	/**
	 * Per-call adapter for profilePreferences(), read by the interactor factory.
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_profilePreferences(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			ProfilePreferences profilePreferences = locationPickerDependencies.profilePreferences();
			Objects.requireNonNull(profilePreferences, "Cannot return null from a non-@Nullable component method");
			return profilePreferences;
		}
	}

	/**
	 * Per-call adapter for filtersRepository(); its provider is handed to both module factories,
	 * not to the interactor directly.
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_filtersRepository(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			FiltersRepository filtersRepository = locationPickerDependencies.filtersRepository();
			Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method");
			return filtersRepository;
		}
	}

	/**
	 * Per-call adapter for rxSchedulers(), read only by the presenter factory.
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_rxSchedulers(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			RxSchedulers rxSchedulers = locationPickerDependencies.rxSchedulers();
			Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
			return rxSchedulers;
		}
	}

	/**
	 * Per-call adapter for appRouter(), read only by the presenter factory.
	 */
	public static class com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter implements Provider {

		public final LocationPickerDependencies locationPickerDependencies;

		public com_calbelor_ui_screen_filters_distance_locationpicker_LocationPickerDependencies_appRouter(LocationPickerDependencies locationPickerDependencies) {
			this.locationPickerDependencies = locationPickerDependencies;
		}

		@Override
		public Object get() {
			AppRouter appRouter = locationPickerDependencies.appRouter();
			Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
			return appRouter;
		}
	}
}
