/*
 * Returns the module's preset firebaseAbTestRepository when it is non-null. Otherwise it returns a
 * new AbTestRepositoryImpl built from the local config, the module's remote config and the
 * statistics tracker.
 */
package com.calbelor.analytics.di

import cyvatix.common.statistics.api.StatisticsTracker

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.AbTestRepositoryImpl

class BaseAnalyticsModule_ProvideFirebaseAbTestRepositoryFactory(
    val module: BaseAnalyticsModule,
    val localConfigProvider: Provider<AbTestLocalConfig>,
    val statisticsTrackerProvider: Provider<StatisticsTracker>,
) : Provider<AbTestRepository> {
    override fun get(): AbTestRepository {
        // Both providers are asked before the null check, so they run even when the preset
        // repository is returned.
        val config = localConfigProvider.get()
        val statisticsTracker = statisticsTrackerProvider.get()
        return module.firebaseAbTestRepository ?: AbTestRepositoryImpl(
            config,
            module.firebaseRemoteConfig,
            statisticsTracker,
        )
    }
}
