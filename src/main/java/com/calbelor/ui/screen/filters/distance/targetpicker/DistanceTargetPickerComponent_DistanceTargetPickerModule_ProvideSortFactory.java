/*
 * Supplies a Sort object through dependency injection from DistanceTargetPickerModule.provideSort,
 * which needs a SearchRepository. get hands its stored module and repository provider to
 * provideInstance, which resolves the provider and passes the repository to proxyProvideSort,
 * where the module is called and its result checked.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import com.calbelor.search.SearchRepository;
import com.calbelor.search.filters.Sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideSortFactory implements Factory<Sort> {
    private final DistanceTargetPickerComponent.DistanceTargetPickerModule module;
    private final Provider<SearchRepository> searchRepositoryProvider;

    public DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideSortFactory(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        this.module = module;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Sort get() {
        return provideInstance(module, searchRepositoryProvider);
    }

    public static Sort provideInstance(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        // The repository is fetched from the provider on each call, and the provider decides
        // whether that is a shared or a new instance.
        return proxyProvideSort(module, searchRepositoryProvider.get());
    }

    /**
     * Stores the arguments only; nothing is resolved until get() runs.
     */
    public static DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideSortFactory create(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module,
            Provider<SearchRepository> searchRepositoryProvider) {
        return new DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideSortFactory(module, searchRepositoryProvider);
    }

    public static Sort proxyProvideSort(
            DistanceTargetPickerComponent.DistanceTargetPickerModule instance,
            SearchRepository searchRepository) {
        // Turns a null Sort from the module into a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideSort(searchRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
