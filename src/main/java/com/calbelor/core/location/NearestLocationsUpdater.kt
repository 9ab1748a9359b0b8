/*
 * Stores each successful nearby cities result on the provider, replacing the previous list.
 */
package com.calbelor.core.location

import io.reactivex.functions.Consumer
import com.calbelor.api.model.City

class NearestLocationsUpdater(private val provider: NearestLocationsProvider) : Consumer<List<City>> {
    override fun accept(locations: List<City>) {
        provider.nearestLocations = locations
    }
}
