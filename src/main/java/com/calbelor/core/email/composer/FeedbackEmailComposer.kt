/*
 * Declares the contract for building a feedback email intent that is shown through a chooser.
 */
package com.calbelor.core.email.composer

import android.content.Intent

interface FeedbackEmailComposer {
    fun prepareEmailIntent(
        chooserTitle: String,
        subject: String,
        email: String?,
        message: String?,
        withDeviceInfo: Boolean
    ): Intent
}
