/*
 * Combines a create-search response with the request that produced it into a SearchInfo. The
 * search mode comes from the request, the timestamp from the local clock at mapping time, and
 * gates and room types from the response maps. Each instance holds one request, so it maps only
 * that request's response.
 */
package com.calbelor.api

import com.calbelor.api.model.Gate
import com.calbelor.api.model.RoomType
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.proto.SearchCreateResponse
import io.reactivex.functions.Function

internal class SearchInfoMapper(
    private val request: SearchCreateRequest
) : Function<SearchCreateResponse, SearchInfo> {
    /**
     * Both TTLs are multiplied by 1000; the per-gate value goes through toInt() first.
     */
    override fun apply(response: SearchCreateResponse) = SearchInfo(
        searchId = response.searchId,
        searchTimestamp = System.currentTimeMillis(),
        searchMode = request.searchMode,
        abGroup = response.mobileMeta.abGroup,
        abName = response.mobileMeta.abName,
        gates = response.gatesInfoMap.map { (gateId, gateInfo) ->
            Gate(
                id = gateId,
                name = gateInfo.name,
                order = response.gatesToShowUserList.run {
                    // A gate's order is its index in gatesToShowUserList, and unlisted gates get
                    // Int.MAX_VALUE; with list [7, 3], gate 3 gets order 1 and gate 9 gets
                    // Int.MAX_VALUE.
                    if (contains(gateId)) indexOf(gateId) else Int.MAX_VALUE
                },
                showToUser = gateId in response.gatesToShowUserList,
                isImportant = gateInfo.important
            )
        },
        roomTypes = response.roomTypesMap.map { (roomTypeId, roomTypeInfo) ->
            roomTypeId to RoomType(
                id = roomTypeId,
                name = roomTypeInfo.name,
                type = roomTypeInfo.type.takeIf(String::isNotEmpty)?.intern()
            )
        }.toMap(),
        resultsTtl = response.resultsTtl * 1000,
        resultsTtlByGate = response.resultsTtlByGateMap.map { (gateId, ttlByGate) ->
            gateId to ttlByGate.toInt() * 1000
        }.toMap()
    )
}
