/*
 * Declares a Dagger component that implements CoreProfileDependencies entirely from
 * ApplicationApi, its sole dependency.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.core.profile.di.CoreProfileDependencies

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class
    ]
)
interface CoreProfileDependenciesComponent : CoreProfileDependencies
