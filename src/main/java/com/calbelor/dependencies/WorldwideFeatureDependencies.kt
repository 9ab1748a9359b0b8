/*
 * Builds the auth feature's dependencies from the application, utils and network APIs, plus an
 * AuthProcessor bound directly into the graph.
 */
package com.calbelor.dependencies

import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.dependencies.impl.DaggerAuthFeatureDependenciesComponent
import com.calbelor.feature.auth.di.AuthFeatureDependencies
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * When no argument is given, a new AuthProcessor.Stub is created on each call and bound in place
 * of a caller-supplied processor.
 */
fun authFeatureDependencies(
    authProcessor: AuthProcessor = AuthProcessor.Stub(),
): AuthFeatureDependencies {
    return DaggerAuthFeatureDependenciesComponent.builder()
        .bindAuthProcessor(authProcessor)
        .applicationApi(ApplicationComponent.get())
        .coreUtilsApi(CoreUtilsComponent.get())
        .networkApi(NetworkComponent.get())
        .build()
}
