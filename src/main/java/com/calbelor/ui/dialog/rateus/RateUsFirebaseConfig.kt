/*
 * Supplies rate-us settings from remote config. Each value is read lazily on first access and kept
 * for this object's life. String values are converted to typed values, and confirmAfterRate stays
 * a boolean. In instant builds every remote value is discarded: strings become empty before
 * conversion and the boolean becomes false.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.dependencies.CalbelorDependencies

class RateUsFirebaseConfig : RateUsConfig() {

    override val rateMode by lazy {
        CalbelorDependencies.getAppComponent().remoteConfig().rateMode()
            .takeIfNotInInstantApp()
            .convertRateMode()
    }
    override val controlType by lazy {
        CalbelorDependencies.getAppComponent().remoteConfig().rateControl()
            .takeIfNotInInstantApp()
            .convertControlType()
    }
    override val emojiType by lazy {
        CalbelorDependencies.getAppComponent().remoteConfig().rateEmoji()
            .takeIfNotInInstantApp()
            .convertEmojiType()
    }
    override val confirmAfterRate by lazy {
        CalbelorDependencies.getAppComponent().remoteConfig().rateConfirm()
            .takeIfNotInInstantApp()
    }

    // Instant app builds ignore remote values and fall back to defaults
    private fun String?.takeIfNotInInstantApp(): String {
        // takeIf yields null in instant builds, and orEmpty turns that null, or a missing remote
        // value, into an empty string.
        return takeIf { !CalbelorDependencies.getAppComponent().buildInfo().isInstant }.orEmpty()
    }

    private fun Boolean?.takeIfNotInInstantApp(): Boolean {
        // A missing value or an instant build gives false, so the presenter then confirms
        // automatically after a rating.
        return takeIf { !CalbelorDependencies.getAppComponent().buildInfo().isInstant } ?: false
    }

}
