/*
 * Implements LocationPickerDependencies by forwarding each request to one of five API objects
 * passed to the constructor. The search repository comes from CalbelorSdkApi, the formatter and
 * schedulers from CoreUtilsApi, and the filters repository from CoreFiltersApi. Profile
 * preferences come from CoreProfileApi and the app router from ApplicationApi. Nothing is cached,
 * so each call reaches the backing API again, and any null result raises NullPointerException.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerLocationPickerDependenciesComponent
		implements LocationPickerDependencies {

	public final CoreFiltersApi coreFiltersApi;

	public final CoreUtilsApi coreUtilsApi;

	public final CoreProfileApi coreProfileApi;

	public final ApplicationApi applicationApi;

	public final CalbelorSdkApi calbelorSdkApi;

	/**
	 * The constructor does not null-check its arguments, so a null API only fails when one of its
	 * methods is first requested. Parameter order differs from field order, but each argument has
	 * a distinct type, so a swapped argument fails to compile.
	 */
	public DaggerLocationPickerDependenciesComponent(ApplicationApi applicationApi, CoreProfileApi coreProfileApi,
			CoreUtilsApi coreUtilsApi, CoreFiltersApi coreFiltersApi, CalbelorSdkApi calbelorSdkApi) {

		this.coreFiltersApi = coreFiltersApi;
		this.coreUtilsApi = coreUtilsApi;
		this.coreProfileApi = coreProfileApi;
		this.applicationApi = applicationApi;
		this.calbelorSdkApi = calbelorSdkApi;
	}

	@Override
	public SearchRepository searchRepository() {
		// requireNonNull returns its argument when it is not null, so the check and the return
		// happen in one expression.
		return Objects.requireNonNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public DistanceFormatter distanceFormatter() {
		// CoreUtilsApi backs both this method and rxSchedulers().
		return Objects.requireNonNull(coreUtilsApi.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public FiltersRepository filtersRepository() {
		// This is the repository that DaggerLocationPickerComponent hands to its Filters and Sort
		// module factories.
		return Objects.requireNonNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ProfilePreferences profilePreferences() {
		return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public RxSchedulers rxSchedulers() {
		return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public AppRouter appRouter() {
		// The router comes from the application-level API rather than a feature API, and the
		// location picker presenter factory consumes it.
		return Objects.requireNonNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
	}
}
