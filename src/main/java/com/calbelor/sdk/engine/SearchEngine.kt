package com.calbelor.sdk.engine

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

class SearchEngine(
    val calbelorApi: CalbelorApi,
    val rxSchedulers: RxSchedulers,
    val currencyRepository: CurrencyRepository,
    val buildInfo: BuildInfo,
) {

    /**
     * True if any polled result marks the gate as received; a gate missing from a result counts as
     * not received.
     */
    fun isGateCompleted(results: List<SearchResultResponse>, gateId: Int) =
        results.any { result -> result.gates[gateId]?.received ?: false }
}
