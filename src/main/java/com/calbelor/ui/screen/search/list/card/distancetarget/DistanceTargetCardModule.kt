/*
 * Tells Dagger how to build the card's Interactor, by taking five dependencies from the object
 * graph and passing them to DistanceTargetCardInteractor.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider

import dagger.Module
import dagger.Provides

@Module
class DistanceTargetCardModule {
    /**
     * The method has no scope annotation, so Dagger calls it and builds a new interactor on every
     * injection request.
     */
    @Provides
    fun provideInteractor(
        searchRepository: SearchRepository,
        filtersRepository: FiltersRepository,
        profilePreferences: ProfilePreferences,
        stringProvider: StringProvider,
        distanceFormatter: DistanceFormatter
    ): DistanceTargetCardContract.Interactor {
        // The arguments are passed by position, so their order must follow the
        // DistanceTargetCardInteractor constructor's parameter list.
        return DistanceTargetCardInteractor(
            searchRepository, filtersRepository, profilePreferences, stringProvider, distanceFormatter
        )
    }
}
