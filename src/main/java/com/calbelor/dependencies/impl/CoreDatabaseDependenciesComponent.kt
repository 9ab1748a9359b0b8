package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.core.db.di.CoreDatabaseDependencies
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

/**
 * Declares no modules; every binding must come from these three APIs.
 */
@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class
    ]
)
interface CoreDatabaseDependenciesComponent : CoreDatabaseDependencies
