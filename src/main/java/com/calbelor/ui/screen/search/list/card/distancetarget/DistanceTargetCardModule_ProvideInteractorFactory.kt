/*
 * Builds a new DistanceTargetCardInteractor on every get() call by taking one value from each of
 * the five injected providers and passing them to its constructor in that order. The module is
 * only null-checked and gives nothing else to the result.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider

import java.util.Objects

import javax.inject.Provider

class DistanceTargetCardModule_ProvideInteractorFactory(
    @JvmField val module: DistanceTargetCardModule,
    @JvmField val searchRepositoryProvider: Provider<SearchRepository>,
    @JvmField val filtersRepositoryProvider: Provider<FiltersRepository>,
    @JvmField val profilePreferencesProvider: Provider<ProfilePreferences>,
    @JvmField val stringProvider: Provider<StringProvider>,
    @JvmField val distanceFormatterProvider: Provider<DistanceFormatter>
) : Provider<DistanceTargetCardContract.Interactor> {
    /**
     * Each call asks the providers again, so whether the dependencies are shared across calls
     * depends on the providers, not on this factory.
     */
    override fun get(): DistanceTargetCardContract.Interactor {
        val searchRepository = searchRepositoryProvider.get()
        val filtersRepository = filtersRepositoryProvider.get()
        val profilePreferences = profilePreferencesProvider.get()
        val stringProvider = stringProvider.get()
        val distanceFormatter = distanceFormatterProvider.get()
        // Throws NullPointerException if module is null, but only after all five providers have
        // already been queried.
        Objects.requireNonNull(module)
        return DistanceTargetCardInteractor(
            searchRepository,
            filtersRepository,
            profilePreferences,
            stringProvider,
            distanceFormatter
        )
    }
}
