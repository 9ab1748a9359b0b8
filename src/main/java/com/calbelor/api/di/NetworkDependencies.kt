/*
 * Lists what the app must provide to build NetworkComponent: the Application, build and developer
 * settings, error handling, analytics and JWT providers, Rx schedulers, and the API token and
 * host.
 */
package com.calbelor.api.di

import android.app.Application
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.error.NetworkErrorHandler
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Supplied from outside this component; token and host are passed on to CalbelorApiInterceptor
 * and CalbelorApi.
 */
interface NetworkDependencies {
    /**
     * Each method here becomes a binding that providers in NetworkModule can inject.
     */
    fun application(): Application
    fun developerPreferences(): DeveloperPreferences
    fun buildInfo(): BuildInfo
    fun errorHandler(): NetworkErrorHandler
    fun analyticsIdsProvider(): AnalyticsIdsProvider
    fun authJwtProvider(): AuthJwtProvider
    fun rxSchedulers(): RxSchedulers
    fun token(): String
    fun host(): String
}
