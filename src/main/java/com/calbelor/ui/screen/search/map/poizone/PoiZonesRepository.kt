/*
 * Loads the POI zones near a coordinate pair through the injected API client, passing latitude and
 * then longitude.
 */
package com.calbelor.ui.screen.search.map.poizone

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.PoiZone
import io.reactivex.Single
import javax.inject.Inject

class PoiZonesRepository @Inject constructor(
    private val api: CalbelorApi
) {

    fun poiZones(location: Coordinates): Single<List<PoiZone>> {
        return api.poiZones(location.latitude, location.longitude)
    }

}
