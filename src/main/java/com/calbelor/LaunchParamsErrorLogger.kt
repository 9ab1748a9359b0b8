/*
 * Logs any Throwable it receives as a Timber warning.
 */
package com.calbelor

import io.reactivex.functions.Consumer
import timber.log.Timber

object LaunchParamsErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.w(throwable)
    }
}
