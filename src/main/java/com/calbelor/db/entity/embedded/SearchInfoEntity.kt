/*
 * Converts a search's metadata between the API model SearchInfo and this stored embedded form,
 * copying every field across in both directions except roomNamesByType, which is set to an empty
 * map each way.
 */
package com.calbelor.db.entity.embedded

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
     * A round trip returns an empty room-name map whatever this entity holds.
     */
    fun createSearchInfo() =
            SearchInfo(
                    searchId, searchTimestamp, abGroup, abName, gates, emptyMap(), resultsTtl, resultsTtlByGate
            )

    companion object {
        fun create(info: SearchInfo) =
                SearchInfoEntity(
                        info.searchId,
                        info.searchTimestamp,
                        info.abGroup,
                        info.abName,
                        info.gates,
                        emptyMap(),
                        info.resultsTtl,
                        info.resultsTtlByGate
                )
    }
}
