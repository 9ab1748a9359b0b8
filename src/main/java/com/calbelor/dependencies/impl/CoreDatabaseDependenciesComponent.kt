/*
 * Gives the core database layer its dependencies through a generated implementation of
 * CoreDatabaseDependencies whose provision methods delegate to the listed API components.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.db.di.CoreDatabaseDependencies
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

/**
 * Declares no modules; every binding must come from these five APIs.
 */
@Component(
    dependencies = [
        ApplicationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class
    ]
)
/**
 * Dagger's default builder needs one setter call per listed API before build() succeeds.
 */
interface CoreDatabaseDependenciesComponent : CoreDatabaseDependencies
