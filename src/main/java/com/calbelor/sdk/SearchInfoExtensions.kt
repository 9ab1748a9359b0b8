package com.calbelor.sdk

import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.Search

/**
 * The search info of the latest search, or null while no search is under way or done.
 */
fun SearchRepository.searchInfo(): SearchInfo? =
    when (val search = searchStream.value) {
        is Search.Progress -> search.searchInfo
        is Search.Results -> search.searchInfo
        else -> null
    }
