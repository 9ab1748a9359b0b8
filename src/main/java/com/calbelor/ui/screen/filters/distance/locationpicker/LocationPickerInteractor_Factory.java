/*
 * Builds a LocationPickerInteractor from six injected providers. It asks each provider for a value
 * every time get() is called, so each call yields a new interactor. Whether those dependencies are
 * shared with other objects depends only on what the providers hand out, since the factory caches
 * nothing itself.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;

import javax.inject.Provider;

/**
 * get() is declared to return Object, so whoever calls it receives the interactor untyped and must
 * treat it as a LocationPickerInteractor.
 */
public final class LocationPickerInteractor_Factory implements Provider {
    public final Provider<LocationPickerOpenSource> openSourceProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    public final Provider<DistanceFormatter> distanceFormatterProvider;

    public final Provider<ProfilePreferences> profilePreferencesProvider;

    public final Provider<Filters> filtersProvider;

    public final Provider<Sort> sortProvider;

    public LocationPickerInteractor_Factory(Provider<LocationPickerOpenSource> openSourceProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<DistanceFormatter> distanceFormatterProvider,
            Provider<ProfilePreferences> profilePreferencesProvider,
            Provider<Filters> filtersProvider, Provider<Sort> sortProvider) {
        this.openSourceProvider = openSourceProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.distanceFormatterProvider = distanceFormatterProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.filtersProvider = filtersProvider;
        this.sortProvider = sortProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, in the order the providers were taken by the
        // constructor. If one provider's get() throws, the later providers are never asked and no
        // interactor is created.
        return new LocationPickerInteractor(openSourceProvider.get(), searchRepositoryProvider.get(),
                distanceFormatterProvider.get(), profilePreferencesProvider.get(),
                filtersProvider.get(), sortProvider.get());
    }
}
