/*
 * Supplies a Filters object through dependency injection by asking the DistanceTargetPickerModule
 * for it, passing a SearchRepository taken from a provider. Calls run from get to provideInstance,
 * which resolves the provider, and then to proxyProvideFilters, which calls the module and checks
 * the result.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.filters.Filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideFiltersFactory implements Factory<Filters> {
    private final DistanceTargetPickerComponent.DistanceTargetPickerModule module;
    private final Provider<SearchRepository> searchRepositoryProvider;

    public DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideFiltersFactory(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.module = module;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Filters get() {
        return provideInstance(module, searchRepositoryProvider);
    }

    public static Filters provideInstance(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        // The provider is asked again on every call, so each get() reaches the module afresh, and
        // no result is cached here.
        return proxyProvideFilters(module, searchRepositoryProvider.get());
    }

    /**
     * Only stores its arguments; no provider is resolved until get() runs.
     */
    public static DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideFiltersFactory create(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        return new DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideFiltersFactory(
                module,
                searchRepositoryProvider);
    }

    public static Filters proxyProvideFilters(
            DistanceTargetPickerComponent.DistanceTargetPickerModule instance,
            SearchRepository searchRepository) {
        // A null from the module throws NullPointerException with the message below rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                instance.provideFilters(searchRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
