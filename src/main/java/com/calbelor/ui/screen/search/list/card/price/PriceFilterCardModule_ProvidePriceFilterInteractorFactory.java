/*
 * Produces the price card's interactor from PriceFilterCardModule. get() pulls one value from each
 * of the five providers and hands them, with the module, to the static
 * proxyProvidePriceFilterInteractor. DaggerPriceFilterCardComponent also calls that proxy directly
 * with values it has already fetched.
 */
package com.calbelor.ui.screen.search.list.card.price;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceFilterCardModule_ProvidePriceFilterInteractorFactory implements Factory<PriceFilterCardContract.Interactor> {
    public PriceFilterCardModule module;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<FiltersRepository> filtersRepositoryProvider;

    public Provider<PriceFormatter> priceFormatterProvider;

    public Provider<CurrencySignFormatter> currencySignFormatterProvider;

    public Provider<ProfilePreferences> profilePreferencesProvider;

    @Override
    public PriceFilterCardContract.Interactor get() {
        // No caching here: every get() asks each provider again and calls the module again. It
        // reads all six fields, so they must be assigned before the first call.
        return proxyProvidePriceFilterInteractor(module, searchRepositoryProvider.get(), filtersRepositoryProvider.get(), priceFormatterProvider.get(), currencySignFormatterProvider.get(), profilePreferencesProvider.get());
    }

    public static PriceFilterCardContract.Interactor proxyProvidePriceFilterInteractor(PriceFilterCardModule instance, SearchRepository searchRepository, FiltersRepository filtersRepository, PriceFormatter priceFormatter, CurrencySignFormatter currencySignFormatter, ProfilePreferences profilePreferences) {
        // A null from the module's provide method throws NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.providePriceFilterInteractor(searchRepository, filtersRepository, priceFormatter, currencySignFormatter, profilePreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
