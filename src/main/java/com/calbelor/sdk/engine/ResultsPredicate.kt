/*
 * Lets every result list through when live search is on; otherwise lets one through only once its
 * newest response carries the stop flag.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.SearchInitialData
import io.reactivex.functions.Predicate

class ResultsPredicate(
	private val searchInitialData: SearchInitialData,
) : Predicate<List<SearchResultResponse>> {
	
	override fun test(response: List<SearchResultResponse>): Boolean {
		// Requires a non-empty list when live search is off, because last() throws on an empty
		// one.
		return searchInitialData.liveSearchEnabled || (response.last().stopFlag)
	}
}
