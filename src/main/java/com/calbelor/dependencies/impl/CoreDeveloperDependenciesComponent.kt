/*
 * Declares a Dagger component that implements CoreDeveloperDependencies from the single
 * ApplicationApi dependency.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.core.developer.di.CoreDeveloperDependencies

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class
    ]
)
interface CoreDeveloperDependenciesComponent : CoreDeveloperDependencies
