/*
 * Picks the DistanceTarget that hotel distances are measured against, using destination data and
 * an optional per-city season map that defaults to null.
 */
package com.calbelor.core.filters.filter.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.params.DestinationData

interface DistanceTargetSelector {

    fun select(
        destinationData: DestinationData,
        seasonsInCities: Map<City, List<Season>>? = null,
    ): DistanceTarget
}
