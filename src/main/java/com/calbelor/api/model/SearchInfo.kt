/*
 * Describes one search: its id and timestamp, A/B assignment, gates, room types, and a results TTL
 * overall and per gate.
 */
package com.calbelor.api.model

import com.ixdelia.utils.BuildInfo

data class SearchInfo(
    val searchId: String,
    val searchTimestamp: Long,
    val searchMode: BuildInfo.HotelsSearchMode,
    val abGroup: String,
    val abName: String,
    val gates: List<Gate>,
    val roomTypes: Map<Int, RoomType>,
    val resultsTtl: Int,
    val resultsTtlByGate: Map<Int, Int>,
)
