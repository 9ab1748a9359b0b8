/*
 * Exposes a feedback email composer for other modules to obtain.
 */
package com.calbelor.core.email

import com.calbelor.core.email.composer.FeedbackEmailComposer

interface CoreFeedbackEmailApi {

    fun feedbackEmailComposer(): FeedbackEmailComposer
}
