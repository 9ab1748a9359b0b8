/*
 * Supplies a ResultsMapInteractor on each get() call by taking one value from each of ten stored
 * providers and passing them in constructor order. It keeps the providers rather than their
 * values, so every call asks each provider again. Whether that yields shared or fresh dependencies
 * is up to each provider. Neither the providers nor the values they return are checked for null
 * here.
 */
package com.calbelor.ui.screen.search.map.interactor;

import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers must cast
 * the result to ResultsMapInteractor.
 */
public final class ResultsMapInteractor_Factory implements Provider {
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<FiltersRepository> filtersRepositoryProvider;
    public final Provider<SearchParams> searchParamsProvider;
    public final Provider<StringProvider> stringProvider;
    /**
     * A provider rather than a clusterer, so each interactor gets a separate clusterer whenever
     * the provider makes new ones, as ResultsClusterer_Factory does on each call.
     */
    public final Provider<ResultsClusterer> clustererProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;
    public final Provider<PriceFormatter> priceFormatterProvider;
    public final Provider<CurrencySignFormatter> currencySignFormatterProvider;
    public final Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;

    /**
     * Only stores the ten providers without calling any of them, so no dependency is created until
     * get() runs.
     */
    public ResultsMapInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider,
                                        Provider<FiltersRepository> filtersRepositoryProvider,
                                        Provider<SearchParams> searchParamsProvider,
                                        Provider<StringProvider> stringProvider,
                                        Provider<ResultsClusterer> clustererProvider,
                                        Provider<ProfilePreferences> profilePreferencesProvider,
                                        Provider<FavoritesRepository> favoritesRepositoryProvider,
                                        Provider<PriceFormatter> priceFormatterProvider,
                                        Provider<CurrencySignFormatter> currencySignFormatterProvider,
                                        Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.searchParamsProvider = searchParamsProvider;
        this.stringProvider = stringProvider;
        this.clustererProvider = clustererProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.currencySignFormatterProvider = currencySignFormatterProvider;
        this.poiZoneSelectorInteractorProvider = poiZoneSelectorInteractorProvider;
    }

    @Override
    public Object get() {
        // Providers are called left to right, from searchRepositoryProvider to
        // poiZoneSelectorInteractorProvider. If one throws, the later ones are not called and no
        // interactor is built. The argument order must match ResultsMapInteractor's constructor.
        return new ResultsMapInteractor(
                searchRepositoryProvider.get(),
                filtersRepositoryProvider.get(),
                searchParamsProvider.get(),
                stringProvider.get(),
                clustererProvider.get(),
                profilePreferencesProvider.get(),
                favoritesRepositoryProvider.get(),
                priceFormatterProvider.get(),
                currencySignFormatterProvider.get(),
                poiZoneSelectorInteractorProvider.get()
        );
    }
}
