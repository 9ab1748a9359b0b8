/*
 * Supplies the results-map graph with a poi-zone selector interactor, giving it the injected
 * search parameters as a one-value Maybe instead of a plain object.
 */
package com.calbelor.ui.screen.search.map

import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor
import com.ixdelia.utils.resources.StringProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Maybe

@Module
class ResultsMapModule {

    @Provides
    fun providePoiZoneSelectorInteractor(
        api: CalbelorApi,
        searchParams: SearchParams,
        stringProvider: StringProvider
    ): PoiZoneSelectorInteractor {
        // Maybe.just emits this same SearchParams to every subscriber, then completes; a null
        // value throws here.
        return PoiZoneSelectorInteractor(api, Maybe.just(searchParams), stringProvider)
    }
}
