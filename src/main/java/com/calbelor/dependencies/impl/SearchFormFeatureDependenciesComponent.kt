/*
 * Builds the nested search form's dependencies from nine API components together with
 * SearchFormFeatureModule; the generated component implements SearchFormFeatureDependencies from
 * both sources.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.db.CoreDatabaseApi
import com.calbelor.core.location.CoreLocationApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.dependencies.navigator.FeatureNavigatorApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

/**
 * A type available both from a module provision and from a dependency interface is a duplicate
 * binding that Dagger rejects, so each requested type has to come from exactly one source.
 */
@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CoreDatabaseApi::class,
        CoreLocationApi::class,
        CalbelorSdkApi::class,
        FeatureNavigatorApi::class,
        NetworkApi::class
    ],
    modules = [
        SearchFormFeatureModule::class
    ]
)
interface SearchFormFeatureDependenciesComponent : SearchFormFeatureDependencies
