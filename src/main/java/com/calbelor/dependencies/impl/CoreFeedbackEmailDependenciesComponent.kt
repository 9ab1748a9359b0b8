/*
 * Declares a Dagger component that implements CoreFeedbackEmailDependencies from the application
 * API and the network keys API, both needed.
 */
package com.calbelor.dependencies.impl

import com.calbelor.api.di.NetworkKeysApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.email.di.CoreFeedbackEmailDependencies

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        NetworkKeysApi::class
    ]
)
interface CoreFeedbackEmailDependenciesComponent : CoreFeedbackEmailDependencies
