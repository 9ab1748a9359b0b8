/*
 * Provides the current search's initial data by reading the latest value of the repository's
 * search stream when get is called.
 */
package com.calbelor.ui.screen.search

import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchInitialData
import java.util.Objects
import javax.inject.Provider

class SearchScreenModule_SearchInitialDataFactory(module: SearchScreenModule,
      searchRepositoryProvider: Provider<SearchRepository>) : Provider<SearchInitialData> {
  val module: SearchScreenModule

  val searchRepositoryProvider: Provider<SearchRepository>

  override fun get(): SearchInitialData {
    val searchRepository = searchRepositoryProvider.get()
    // Throws IllegalStateException if the stream holds no value yet. The next line throws
    // NullPointerException with its message if that search has no initial data.
    val search: Search = checkNotNull(searchRepository.searchStream.value)
    return Objects.requireNonNull(search.initialData, "Cannot return null from a non-@Nullable @Provides method")
  }

  init {
    this.module = module
    this.searchRepositoryProvider = searchRepositoryProvider
  }
}
