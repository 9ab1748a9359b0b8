package com.calbelor.sdk.engine

import com.calbelor.api.SearchResultMapper
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class OffersRequestFunction(
	private val parent: OffersObservableFunction,
	private val searchInfo: SearchInfo,
) : Function<Long, Single<SearchResultResponse>> {
	
	/**
	 * The tick counter is unused. Each poll rebuilds the gate list from all results stored so far,
	 * so later polls exclude gates that answered since the previous one; a gate listed with
	 * received false is asked again.
	 */
	override fun apply(counter: Long): Single<SearchResultResponse> {
		val engine = parent.engine
		val searchId = searchInfo.searchId
		// Gates that already answered, so the server only sends new offers
		val gateIds = parent.receivedResults
			.flatMap { response -> response.gates.filterValues { it.received }.keys }
			.toMutableSet()
			.toList()
		return engine.calbelorApi.service.searchResult(
			searchId,
			gateIds,
			"gates,stop,hotels,hotels_discounts,hotels_highlights"
		)
			.map { SearchResultMapper.map(it, searchInfo) }
			.subscribeOn(engine.rxSchedulers.io())
	}
}
