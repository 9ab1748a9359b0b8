/*
 * Logs each received throwable at error level with Timber.
 */
package com.calbelor.ui.screen.searchform.root

import timber.log.Timber

object AttachViewErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
