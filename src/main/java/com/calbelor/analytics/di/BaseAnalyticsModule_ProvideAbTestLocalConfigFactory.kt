/*
 * Builds an A/B test local config from the application and the build info's debug flag, reading
 * both providers again on every get call.
 */
package com.calbelor.analytics.di

import android.app.Application

import com.ixdelia.utils.BuildInfo

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestLocalConfig

class BaseAnalyticsModule_ProvideAbTestLocalConfigFactory(
    val module: BaseAnalyticsModule,
    val appProvider: Provider<Application>,
    val buildInfoProvider: Provider<BuildInfo>,
) : Provider<AbTestLocalConfig> {
    override fun get(): AbTestLocalConfig {
        return AbTestLocalConfig(
            appProvider.get(),
            buildInfoProvider.get().debug
        )
    }
}
