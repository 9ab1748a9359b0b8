/*
 * Supplies the deeplink resolver from six API components, among them the database API, so a
 * CoreDatabaseApi instance must exist before this component can be built. With no module declared,
 * each type the resolver needs must be exposed by one of them.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.db.CoreDatabaseApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.deeplink.DeeplinkResolverDependencies
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        CoreProfileApi::class,
        ApplicationApi::class,
        CoreUtilsApi::class,
        CoreDatabaseApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class
    ]
)
interface DeeplinkResolverDependenciesComponent : DeeplinkResolverDependencies
