/*
 * Contract that turns a destination, optionally with seasons per city, into a distance target.
 */
package com.calbelor.search.filters.distance

import com.calbelor.api.model.City
import com.calbelor.api.model.Season
import com.calbelor.ui.screen.searchform.nested.data.DestinationData

interface DistanceTargetSelector {

    fun select(destinationData: DestinationData, seasons: Map<City, List<Season>>? = null): DistanceTarget
}
