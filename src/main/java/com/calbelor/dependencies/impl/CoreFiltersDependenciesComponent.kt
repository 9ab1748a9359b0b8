/*
 * Implements CoreFiltersDependencies by delegating to six API components, including the developer
 * and favorites APIs. Dagger generates a default builder with one setter per dependency, and
 * build() throws IllegalStateException if any is left unset.
 */
package com.calbelor.dependencies.impl

import com.calbelor.app.ApplicationApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.favorites.CoreFavoritesApi
import com.calbelor.core.filters.di.CoreFiltersDependencies
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        CoreDeveloperApi::class,
        CoreFavoritesApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class
    ]
)
interface CoreFiltersDependenciesComponent : CoreFiltersDependencies
