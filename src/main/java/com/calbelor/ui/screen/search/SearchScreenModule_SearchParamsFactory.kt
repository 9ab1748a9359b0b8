/*
 * Provides search parameters by pulling initial data from its provider on each get call.
 */
package com.calbelor.ui.screen.search

import com.calbelor.sdk.model.SearchInitialData
import com.calbelor.sdk.model.SearchParams
import java.util.Objects
import javax.inject.Provider

class SearchScreenModule_SearchParamsFactory(module: SearchScreenModule,
      searchInitialDataProvider: Provider<SearchInitialData>) : Provider<SearchParams> {
  val module: SearchScreenModule

  val searchInitialDataProvider: Provider<SearchInitialData>

  override fun get(): SearchParams {
    // Each get asks the provider again, so the result follows whatever initial data the provider
    // returns at that moment. A null searchParams throws NullPointerException.
    val searchInitialData = searchInitialDataProvider.get()
    return Objects.requireNonNull(searchInitialData.searchParams, "Cannot return null from a non-@Nullable @Provides method")
  }

  init {
    this.module = module
    this.searchInitialDataProvider = searchInitialDataProvider
  }
}
