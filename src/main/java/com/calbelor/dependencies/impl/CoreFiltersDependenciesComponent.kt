package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.config.RemoteConfigApi
import com.calbelor.core.db.CoreDatabaseApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.filters.di.CoreFiltersDependencies
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

/**
 * No modules here: each type CoreFiltersDependencies exposes must come from one listed API; two
 * APIs exposing the same type fail compilation.
 */
@Component(
    dependencies = [
        ApplicationApi::class,
        CoreDatabaseApi::class,
        CoreDeveloperApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class,
        RemoteConfigApi::class
    ]
)
interface CoreFiltersDependenciesComponent : CoreFiltersDependencies
