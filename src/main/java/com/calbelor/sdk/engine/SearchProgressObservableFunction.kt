/*
 * For each search info, maps every emission of the offers stream into a progress snapshot, so
 * progress updates as often as new results arrive.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.SearchInitialData
import io.reactivex.Observable
import io.reactivex.functions.Function

class SearchProgressObservableFunction(
	val engine: SearchEngine,
	val offersObservable: Observable<Any>,
	val searchInitialData: SearchInitialData,
) : Function<SearchInfo, Any> {
	
	override fun apply(searchInfo: SearchInfo): Any {
		return offersObservable.map(SearchProgressFunction(this, searchInfo))
	}
}
