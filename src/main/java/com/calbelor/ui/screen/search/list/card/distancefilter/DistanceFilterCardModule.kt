/*
 * Dagger module that builds the distance-filter card's interactor from four dependencies supplied
 * by the graph.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.resources.StringProvider
import dagger.Module
import dagger.Provides

@Module
class DistanceFilterCardModule {

    /**
     * The method is unscoped, so each injection gets a new DistanceFilterCardInteractor.
     */
    @Provides
    fun provideInteractor(
        filtersRepository: FiltersRepository,
        distanceFormatter: DistanceFormatter,
        profilePreferences: ProfilePreferences,
        stringProvider: StringProvider
    ): DistanceFilterCardContract.Interactor =
        DistanceFilterCardInteractor(filtersRepository, distanceFormatter, profilePreferences, stringProvider)
}
