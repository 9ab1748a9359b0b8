/*
 * Turns a search's info into a request for its display data and maps the raw reply through
 * SearchDisplayDataMapper, returning the resulting reactive stream typed as Any.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.SearchDisplayDataMapper
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.BuildInfo
import io.reactivex.functions.Function

class DisplayDataRequestFunction(
    private val engine: SearchEngine,
) : Function<SearchInfo, Any> {

    override fun apply(searchInfo: SearchInfo): Any {
        val calbelorApi = engine.calbelorApi
        // SDK builds ask only for hotels_rank; every other app type also asks for badges_info.
        return calbelorApi.service.searchDisplayData(
            searchInfo.searchId,
            false,
            if (calbelorApi.appType == BuildInfo.AppType.SDK) "hotels_rank" else "badges_info,hotels_rank",
            searchInfo.searchMode.engine
        )
            .map { SearchDisplayDataMapper.map(it) }
    }
}
