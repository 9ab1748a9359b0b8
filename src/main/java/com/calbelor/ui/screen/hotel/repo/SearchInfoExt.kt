package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search

/**
 * The current search's info, or null while there is no finished search.
 */
internal fun searchInfo(searchRepository: SearchRepository): SearchInfo? =
    (searchRepository.searchStream.value as? Search.Results)?.searchInfo
