/*
 * For a given search, waits for the nearby-cities Single and chains a location-info request built
 * from those cities and that search.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.City
import com.calbelor.api.model.SearchInfo
import io.reactivex.Single
import io.reactivex.functions.Function

class LocationInfoFunction(
	val engine: SearchEngine,
	private val nearbyCities: Single<List<City>>,
) : Function<SearchInfo, Single<Any>> {
	
	override fun apply(searchInfo: SearchInfo): Single<Any> {
		return nearbyCities.flatMap(LocationInfoRequestFunction(this, searchInfo))
	}
}
