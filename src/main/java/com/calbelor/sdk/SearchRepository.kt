package com.calbelor.sdk

import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import com.jakewharton.rxrelay2.BehaviorRelay

interface SearchRepository {
    fun startSearch(initialData: SearchInitialData)

    fun cancelSearch()

    /**
     * BehaviorRelay replays its latest Search to each new subscriber; it holds none before the first
     * search.
     */
    val searchStream: BehaviorRelay<Search>
}
