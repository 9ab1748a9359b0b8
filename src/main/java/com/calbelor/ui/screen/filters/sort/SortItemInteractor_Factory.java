/*
 * Provider that constructs a new SortItemInteractor on each get(). It reads the sort, string
 * provider and search repository from its three providers in that order, at call time, and passes
 * them in the same order as constructor arguments. The providers it receives decide whether those
 * collaborators are shared or fresh.
 */
package com.calbelor.ui.screen.filters.sort;

import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class SortItemInteractor_Factory implements Provider {
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<Sort> sortProvider;
    public final Provider<StringProvider> stringsProvider;

    public SortItemInteractor_Factory(Provider<Sort> sortProvider, Provider<StringProvider> stringsProvider, Provider<SearchRepository> searchRepositoryProvider) {
        this.sortProvider = sortProvider;
        this.stringsProvider = stringsProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SortItemInteractor(this.sortProvider.get(), this.stringsProvider.get(), this.searchRepositoryProvider.get());
    }
}
