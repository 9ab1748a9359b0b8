package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.Gate
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.BuildInfo

class SearchInfoEntity(
    val searchId: String,
    val searchTimestamp: Long,
    val abGroup: String,
    val abName: String,
    val gates: List<Gate>,
    val roomNamesByType: Map<Int, String>,
    val resultsTtl: Int,
    val resultsTtlByGate: Map<Int, Int>
) {

    /**
     * roomNamesByType is not carried over: the result always gets empty roomTypes, whatever this
     * entity holds. The search mode is not stored; the result gets META, the app's mode.
     */
    fun createSearchInfo(): SearchInfo = SearchInfo(
        searchId = searchId,
        searchTimestamp = searchTimestamp,
        searchMode = BuildInfo.HotelsSearchMode.META,
        abGroup = abGroup,
        abName = abName,
        gates = gates,
        roomTypes = mapOf(),
        resultsTtl = resultsTtl,
        resultsTtlByGate = resultsTtlByGate
    )

    companion object {

        // Stores an empty roomNamesByType instead of info's, so room names never survive a save
        // and restore.
        fun create(info: SearchInfo): SearchInfoEntity =
            SearchInfoEntity(
                searchId = info.searchId,
                searchTimestamp = info.searchTimestamp,
                abGroup = info.abGroup,
                abName = info.abName,
                gates = info.gates,
                roomNamesByType = mapOf(),
                resultsTtl = info.resultsTtl,
                resultsTtlByGate = info.resultsTtlByGate
            )
    }
}
