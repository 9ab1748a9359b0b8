/*
 * Builds a DistanceTargetPickerInteractor from five providers, pulling a fresh value from each on
 * every get(). Any reuse of the interactor or its parts comes only from the providers passed in,
 * such as the DoubleCheck wrappers the target picker component applies.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class DistanceTargetPickerInteractor_Factory implements Provider {
    public final Provider<DistanceTargetPickerOpenSource> openSourceProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    public final Provider<Filters> filtersProvider;

    public final Provider<Sort> sortProvider;

    public final Provider<StringProvider> stringProvider;

    public DistanceTargetPickerInteractor_Factory(Provider<DistanceTargetPickerOpenSource> openSourceProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<Filters> filtersProvider, Provider<Sort> sortProvider,
            Provider<StringProvider> stringProvider) {
        this.openSourceProvider = openSourceProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.filtersProvider = filtersProvider;
        this.sortProvider = sortProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public Object get() {
        // Values are fetched left to right in field order. If one provider's get() throws, the
        // later providers are not asked and no interactor is created.
        return new DistanceTargetPickerInteractor(openSourceProvider.get(),
                searchRepositoryProvider.get(), filtersProvider.get(), sortProvider.get(),
                stringProvider.get());
    }
}
