/*
 * Maps each location in a nearest-locations response to a City through CityMapper, in list order.
 * The flag passed to CityMapper is true when the location's id is in
 * metaSearchRequiredItemsInfo.locationsIdsList.
 */
package com.calbelor.api

import com.calbelor.api.model.City
import com.calbelor.api.model.mapper.CityMapper
import com.calbelor.api.proto.NearestLocationsResponse
import io.reactivex.functions.Function

internal object NearbyCitiesFunction : Function<NearestLocationsResponse, List<City>> {

    override fun apply(response: NearestLocationsResponse): List<City> =
        response.locationsList.map { location ->
            CityMapper.map(
                location,
                response.metaSearchRequiredItemsInfo.locationsIdsList.contains(location.id)
            )
        }
}
