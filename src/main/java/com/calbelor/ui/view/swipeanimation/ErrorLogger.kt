/*
 * Logs any throwable passed to it at warning level through Timber.
 */
package com.calbelor.ui.view.swipeanimation

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.w(t)
    }
}
