/*
 * Maps each City to its hotels and points; lookups depend on City equality.
 */
package com.calbelor.api.model

data class LocationInfoResponse(
    @JvmField val hotelsInCities: Map<City, List<Hotel>>,
    @JvmField val poisInCities: Map<City, List<Poi>>
)
