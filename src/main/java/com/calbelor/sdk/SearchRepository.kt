package com.calbelor.sdk

import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.jakewharton.rxrelay2.BehaviorRelay

interface SearchRepository {
    fun startSearch(initialData: SearchInitialData)

    fun cancelSearch()

    /**
     * BehaviorRelay replays its latest Search, which may be null, to each new subscriber.
     */
    val searchStream: BehaviorRelay<Search?>
}
