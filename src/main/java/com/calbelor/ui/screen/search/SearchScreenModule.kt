/*
 * Dagger module that takes the screen's initial data from the current search stream value, and its
 * SearchParams from that data.
 */
package com.calbelor.ui.screen.search

import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import dagger.Module
import dagger.Provides

@Module
class SearchScreenModule {

    /**
     * Throws IllegalStateException when the stream holds no value yet.
     */
    @Provides
    fun searchInitialData(searchRepository: SearchRepository): SearchInitialData =
        checkNotNull(searchRepository.searchStream.value).initialData

    @Provides
    fun searchParams(searchInitialData: SearchInitialData): SearchParams =
        searchInitialData.searchParams
}
