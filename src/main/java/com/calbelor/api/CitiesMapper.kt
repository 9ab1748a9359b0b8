/*
 * Turns a location info response into one City per value of locationsMap, each with its
 * meta-search flag set to false.
 */
package com.calbelor.api

import com.calbelor.api.model.City
import com.calbelor.api.model.mapper.CityMapper
import com.calbelor.api.proto.LocationInfoResponse
import io.reactivex.functions.Function

internal object CitiesMapper : Function<LocationInfoResponse, List<City>> {
    override fun apply(response: LocationInfoResponse): List<City> =
        response.locationsMap.values.map { CityMapper.map(it, false) }
}
