/*
 * Declares a Dagger component that implements CoreUtilsDependencies from ApplicationApi alone,
 * which must be set before building.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.utils.di.CoreUtilsDependencies

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class
    ]
)
interface CoreUtilsDependenciesComponent : CoreUtilsDependencies
