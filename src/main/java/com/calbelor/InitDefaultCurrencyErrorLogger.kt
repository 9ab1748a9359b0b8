/*
 * Logs any Throwable it receives as a Timber warning without rethrowing it.
 */
package com.calbelor

import io.reactivex.functions.Consumer
import timber.log.Timber

object InitDefaultCurrencyErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.w(throwable)
    }
}
