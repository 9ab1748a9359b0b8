package com.calbelor.core.email.di

import com.calbelor.core.email.composer.FeedbackEmailComposer

/**
 * A null emailComposer makes the factory build FeedbackEmailComposerImpl instead.
 */
class CoreFeedbackEmailModule(
    val emailComposer: FeedbackEmailComposer?
)
