/*
 * Implements RemoteConfigDependencies only by delegating to the application and utils API
 * components; with no module or bound instance, nothing else can be provided.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.config.di.RemoteConfigDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class
    ]
)
interface RemoteConfigDependenciesComponent : RemoteConfigDependencies
