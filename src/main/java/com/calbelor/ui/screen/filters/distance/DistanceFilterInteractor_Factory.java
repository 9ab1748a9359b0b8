/*
 * Creates a new DistanceFilterInteractor on every get(). It asks each of its five providers once
 * per build, in constructor-argument order: filters, search repository, strings, profile
 * preferences, distance formatter. The factory keeps no cache of its own; single-instance
 * behaviour comes from the DoubleCheck wrapper added by the component that uses it.
 */
package com.calbelor.ui.screen.filters.distance;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class DistanceFilterInteractor_Factory implements Provider {
	public final Provider<Filters> filtersProvider;
	public final Provider<SearchRepository> searchRepositoryProvider;
	public final Provider<StringProvider> stringProvider;
	public final Provider<ProfilePreferences> profilePreferencesProvider;
	public final Provider<DistanceFormatter> distanceFormatterProvider;

	public DistanceFilterInteractor_Factory(Provider<Filters> filtersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<StringProvider> stringProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<DistanceFormatter> distanceFormatterProvider) {
		this.filtersProvider = filtersProvider;
		this.searchRepositoryProvider = searchRepositoryProvider;
		this.stringProvider = stringProvider;
		this.profilePreferencesProvider = profilePreferencesProvider;
		this.distanceFormatterProvider = distanceFormatterProvider;
	}

	@Override
	public Object get() {
		// Any exception from a provider, such as a component adapter's null check, propagates out
		// of this get(). When that happens no interactor is built, so the DoubleCheck wrapper
		// caches nothing and retries on the next call.
		return new DistanceFilterInteractor(this.filtersProvider.get(), this.searchRepositoryProvider.get(), this.stringProvider.get(), this.profilePreferencesProvider.get(), this.distanceFormatterProvider.get());
	}
}
