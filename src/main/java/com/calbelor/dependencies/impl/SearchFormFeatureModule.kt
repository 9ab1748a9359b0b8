/*
 * Hands the search parameters given at construction to the graph; they may be null.
 */
package com.calbelor.dependencies.impl

import com.calbelor.sdk.model.SearchParams
import dagger.Module
import dagger.Provides

@Module
class SearchFormFeatureModule(
    private val params: SearchParams?
) {

    @Provides
    fun provideInitialSearchParams() =
        params
}
