/*
 * Supplies Sort objects to a Dagger graph, the same way as the Filters factory, through the
 * module's provideSort and one shared FiltersRepository provider. get asks the provider for a
 * repository on every call, then delegates to static proxyProvideSort, so each request creates a
 * fresh module call with no caching.
 */
package com.calbelor.ui.screen.filters;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersComponent_FiltersModule_ProvideSortFactory implements Factory<Sort> {
    public final FiltersComponent.FiltersModule module;

    public final Provider<FiltersRepository> filtersRepositoryProvider;

    public FiltersComponent_FiltersModule_ProvideSortFactory(FiltersComponent.FiltersModule module,
            Provider<FiltersRepository> filtersRepositoryProvider) {
        this.module = module;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
    }

    @Override
    public Sort get() {
        return proxyProvideSort(module, filtersRepositoryProvider.get());
    }

    public static FiltersComponent_FiltersModule_ProvideSortFactory create(
            FiltersComponent.FiltersModule module,
            Provider<FiltersRepository> filtersRepositoryProvider) {
        return new FiltersComponent_FiltersModule_ProvideSortFactory(module, filtersRepositoryProvider);
    }

    public static Sort proxyProvideSort(FiltersComponent.FiltersModule instance,
            FiltersRepository filtersRepository) {
        // A null from provideSort fails here with NullPointerException and this message instead of
        // reaching injected code.
        return Preconditions.checkNotNull(instance.provideSort(filtersRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
