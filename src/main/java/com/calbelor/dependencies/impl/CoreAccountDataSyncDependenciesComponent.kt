/*
 * Satisfies CoreAccountDataSyncDependencies only from the profile, utils and network API
 * components; with no modules, any requirement those three cannot supply fails at compile time.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkApi
import com.calbelor.core.account.sync.di.CoreAccountDataSyncDependencies
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        CoreProfileApi::class,
        CoreUtilsApi::class,
        NetworkApi::class
    ]
)
interface CoreAccountDataSyncDependenciesComponent : CoreAccountDataSyncDependencies
