/*
 * Supplies Filters objects to a Dagger graph by calling the module's provideFilters with a
 * FiltersRepository taken from the provider. get fetches the repository from the provider and
 * hands off to the static proxyProvideFilters, which callers holding the module and repository can
 * also use directly; nothing is cached, so each get call runs the module again.
 */
package com.calbelor.ui.screen.filters;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersComponent_FiltersModule_ProvideFiltersFactory
    implements Factory<Filters> {
    public final FiltersComponent.FiltersModule module;

    public final Provider<FiltersRepository> filtersRepositoryProvider;

    public FiltersComponent_FiltersModule_ProvideFiltersFactory(
            FiltersComponent.FiltersModule module,
            Provider<FiltersRepository> filtersRepositoryProvider) {
        this.module = module;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
    }

    @Override
    public Filters get() {
        return proxyProvideFilters(module, filtersRepositoryProvider.get());
    }

    public static FiltersComponent_FiltersModule_ProvideFiltersFactory create(
            FiltersComponent.FiltersModule module,
            Provider<FiltersRepository> filtersRepositoryProvider) {
        return new FiltersComponent_FiltersModule_ProvideFiltersFactory(module, filtersRepositoryProvider);
    }

    public static Filters proxyProvideFilters(FiltersComponent.FiltersModule instance,
            FiltersRepository filtersRepository) {
        // If provideFilters returns null, checkNotNull throws NullPointerException with this
        // message, so null never enters the graph.
        return Preconditions.checkNotNull(instance.provideFilters(filtersRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
