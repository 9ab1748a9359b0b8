/*
 * Declares one interface whose three methods each hand out a different location provider.
 */
package com.calbelor.core.location

import com.ixdelia.core.location.LocationProvider

interface CoreLocationApi {

    fun locationProvider(): LocationProvider

    fun lastKnownLocationProvider(): LastKnownLocationProvider

    fun nearestLocationsProvider(): NearestLocationsProvider
}
