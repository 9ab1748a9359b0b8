package com.calbelor.core.email.di

import android.app.Application
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.email.composer.FeedbackEmailComposerImpl
import com.ixdelia.utils.BuildInfo

/**
 * A null emailComposer makes the factory build FeedbackEmailComposerImpl instead.
 */
class CoreFeedbackEmailModule(
    val emailComposer: FeedbackEmailComposer?
) {

    // A composer passed to the module takes precedence over the default implementation
    fun provideEmailComposer(application: Application, buildInfo: BuildInfo, token: String): FeedbackEmailComposer =
        emailComposer ?: FeedbackEmailComposerImpl(application, token)
}
