/*
 * Builds a SearchEngine from the API, schedulers, preferences, currencies, build info, the gate
 * info repository and remote config, passing them in the same order as the parameters.
 */
package com.calbelor.dependencies

import com.calbelor.api.CalbelorApi
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.common.currency.CurrenciesRepository
import com.calbelor.db.repo.GatesAdditionalInfoRepository
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.SearchEngine
import com.calbelor.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides

@Module
open class SearchModule {

    /**
     * This provider has no scope, so Dagger calls it for each injection and every consumer gets
     * its own engine. Because it is open, a subclass can substitute another engine.
     */
    @Provides
    open fun provideSearchEngine(
            calbelorApi: CalbelorApi,
            rxSchedulers: RxSchedulers,
            appPreferences: AppPreferences,
            currenciesRepository: CurrenciesRepository,
            buildInfo: BuildInfo,
            gatesAdditionalInfoRepository: GatesAdditionalInfoRepository,
            remoteConfig: RemoteConfigRepository
    ): SearchEngine = SearchEngine(
            calbelorApi,
            rxSchedulers,
            appPreferences,
            currenciesRepository,
            buildInfo,
            gatesAdditionalInfoRepository,
            remoteConfig
    )
}
