/*
 * Turns the results received so far into a Search.Progress, asking the engine whether each gate of
 * the search has completed.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.Search
import io.reactivex.functions.Function

class SearchProgressFunction(
	private val parent: SearchProgressObservableFunction,
	private val searchInfo: SearchInfo,
) : Function<Any, Any> {
	
	override fun apply(receivedResults: Any): Any {
		// The input must be a list of responses; any other value fails this cast.
		val receivedResultsList = receivedResults as List<SearchResultResponse>
		return Search.Progress(
			parent.searchInitialData,
			searchInfo,
			searchInfo.gates.associate { gate ->
				gate.id to parent.engine.isGateCompleted(receivedResultsList, gate.id)
			}
		)
	}
}
