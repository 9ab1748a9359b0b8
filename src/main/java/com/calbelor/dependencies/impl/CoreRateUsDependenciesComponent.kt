/*
 * Declares a Dagger component that implements CoreRateUsDependencies; its application() comes from
 * ApplicationApi, the only dependency listed.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.core.rateus.di.CoreRateUsDependencies

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class
    ]
)
interface CoreRateUsDependenciesComponent : CoreRateUsDependencies
