/*
 * Builds one Dagger component that serves the feedback email API, combining host-supplied
 * dependencies with a module built from an optional composer.
 */
package com.calbelor.core.email.di

import com.calbelor.core.email.CoreFeedbackEmailApi
import com.calbelor.core.email.composer.FeedbackEmailComposer
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreFeedbackEmailDependencies::class],
    modules = [CoreFeedbackEmailModule::class]
)
interface CoreFeedbackEmailComponent : CoreFeedbackEmailApi {

    companion object {

        /**
         * Set only by init; reading it through get before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreFeedbackEmailComponent

        fun init(
            emailComposer: FeedbackEmailComposer?,
            dependencies: CoreFeedbackEmailDependencies
        ) {
            // Each call builds a new graph and replaces the previous instance.
            instance = DaggerCoreFeedbackEmailComponent.builder()
                .coreFeedbackEmailDependencies(dependencies)
                .coreFeedbackEmailModule(CoreFeedbackEmailModule(emailComposer))
                .build()
        }

        fun get(): CoreFeedbackEmailApi = instance
    }
}
