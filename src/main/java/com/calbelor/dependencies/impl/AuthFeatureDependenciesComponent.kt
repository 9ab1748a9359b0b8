/*
 * Wires the auth feature to three API components and one AuthProcessor instance. The Builder
 * collects all four, and build() returns a component that answers AuthFeatureDependencies from
 * them.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.feature.auth.di.AuthFeatureDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        NetworkApi::class,
        CoreUtilsApi::class
    ]
)
interface AuthFeatureDependenciesComponent : AuthFeatureDependencies {

    @Component.Builder
    interface Builder {
        fun applicationApi(api: ApplicationApi): Builder
        fun networkApi(api: NetworkApi): Builder
        fun coreUtilsApi(api: CoreUtilsApi): Builder

        /**
         * Binds the given processor as it is, so every request for AuthProcessor in this graph
         * returns that same object.
         */
        @BindsInstance
        fun bindAuthProcessor(authProcessor: AuthProcessor): Builder

        /**
         * Dagger's generated build() throws IllegalStateException if any API setter or the
         * processor binding was skipped.
         */
        fun build(): AuthFeatureDependenciesComponent
    }
}
