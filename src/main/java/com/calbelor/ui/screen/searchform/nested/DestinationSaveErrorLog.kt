/*
 * Callback that logs a failed destination-history save, with its throwable, as a Timber warning.
 */
package com.calbelor.ui.screen.searchform.nested

import timber.log.Timber

object DestinationSaveErrorLog : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to save destination to history")
    }
}
