/*
 * Declares a Dagger component that implements CoreFavoritesDependencies, the object
 * DaggerCoreFavoritesComponent asks for storage, schedulers and the search repository, drawing on
 * these four upstream APIs.
 */
package com.calbelor.dependencies.impl

import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi
import com.calbelor.core.db.CoreDatabaseApi
import com.calbelor.core.favorites.di.CoreFavoritesDependencies
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        CoreAccountDataSyncApi::class,
        CoreDatabaseApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class
    ]
)
interface CoreFavoritesDependenciesComponent : CoreFavoritesDependencies
