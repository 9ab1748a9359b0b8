/*
 * Declares a Dagger component that implements CoreLocationDependencies from the application, core
 * utils and network APIs; all three must be supplied.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.location.di.CoreLocationDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class,
        NetworkApi::class
    ]
)
interface CoreLocationDependenciesComponent : CoreLocationDependencies
