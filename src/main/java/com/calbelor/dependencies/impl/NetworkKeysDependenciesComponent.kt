/*
 * Dagger component implementing NetworkKeysDependencies from just ApplicationApi and CoreUtilsApi;
 * its generated builder requires both.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkKeysDependencies
import com.calbelor.app.ApplicationApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        CoreUtilsApi::class
    ]
)
interface NetworkKeysDependenciesComponent : NetworkKeysDependencies
