package com.calbelor.core.db.entity.embedded

import com.calbelor.api.model.Gate
import com.calbelor.api.model.SearchInfo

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
     * roomNamesByType is not carried over: the result always gets an empty map, whatever this
     * entity holds.
     */
    fun createSearchInfo(): SearchInfo = SearchInfo(
        searchId = searchId,
        searchTimestamp = searchTimestamp,
        abGroup = abGroup,
        abName = abName,
        gates = gates,
        roomNamesByType = mapOf(),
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
