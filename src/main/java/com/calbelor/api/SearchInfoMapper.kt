package com.calbelor.api

import com.calbelor.api.model.Gate
import com.calbelor.api.model.RoomType
import com.calbelor.api.model.SearchCreateRequest
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.proto.SearchCreateResponse
import io.reactivex.functions.Function

/**
 * The request supplies only searchMode. Everything else comes from the response.
 */
internal class SearchInfoMapper(
    private val request: SearchCreateRequest
) : Function<SearchCreateResponse, SearchInfo> {
    /**
     * baseTime is the local clock when mapping runs. TTLs come in seconds and are stored in
     * milliseconds, so 30 becomes 30000.
     */
    override fun apply(response: SearchCreateResponse) = SearchInfo(
        searchId = response.searchId,
        baseTime = System.currentTimeMillis(),
        searchMode = request.searchMode,
        abGroup = response.mobileMeta.abGroup,
        abName = response.mobileMeta.abName,
        gateInfoMap = response.gatesInfoMap.map { (gateId, gateInfo) ->
            Gate(
                gateId = gateId,
                name = gateInfo.name,
                sortOrder = response.gatesToShowUserList.run {
                    // A gate's sort order is its position in gatesToShowUserList. Unlisted gates
                    // get Int.MAX_VALUE so they sort last.
                    if (contains(gateId)) indexOf(gateId) else Int.MAX_VALUE
                },
                isShownToUser = gateId in response.gatesToShowUserList,
                isImportant = gateInfo.important
            )
        },
        roomTypesMap = response.roomTypesMap.map { (roomTypeId, roomTypeInfo) ->
            roomTypeId to RoomType(
                id = roomTypeId,
                name = roomTypeInfo.name,
                category = roomTypeInfo.type.takeIf(String::isNotEmpty)?.intern()
            )
        }.toMap(),
        resultsTtl = response.resultsTtl * 1000,
        ttlByGate = response.resultsTtlByGateMap.map { (gateId, ttlByGate) ->
            gateId to ttlByGate.toInt() * 1000
        }.toMap()
    )
}
