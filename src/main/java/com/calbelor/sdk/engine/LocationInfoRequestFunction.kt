/*
 * Requests location info for the nearby cities and maps the reply through LocationInfoMapper,
 * taking the API client from the parent's engine.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.LocationInfoMapper
import com.calbelor.api.model.City
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.BuildInfo
import io.reactivex.Single
import io.reactivex.functions.Function

class LocationInfoRequestFunction(
    private val parent: LocationInfoFunction,
    private val searchInfo: SearchInfo
) : Function<List<City>, Single<Any>> {

    override fun apply(citiesNearby: List<City>): Single<Any> {
        val calbelorApi = parent.engine.calbelorApi
        // Only the city ids are sent, and an empty city list still produces a request with an
        // empty id list. The SDK app type leaves badges out of the requested fields, while all
        // other app types include it.
        return calbelorApi.service.locationInfo(
            null,
            null,
            citiesNearby.map { it.id },
            null,
            true,
            true,
            calbelorApi.locale(),
            if (calbelorApi.appType == BuildInfo.AppType.SDK)
                "locations,pois,districts,hotels,trustyou,hotels_known_guests,hotels_amenities,hotels_room_photos"
            else
                "locations,pois,districts,hotels,trustyou,hotels_known_guests,hotels_amenities,hotels_room_photos,badges",
            searchInfo.searchMode.engine,
        ).map<Any> { LocationInfoMapper.map(it) }
    }
}
