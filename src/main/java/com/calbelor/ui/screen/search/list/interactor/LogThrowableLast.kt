/*
 * Error callback that logs each throwable as a warning through Timber.
 */
package com.calbelor.ui.screen.search.list.interactor

import timber.log.Timber

internal object LogThrowableLast : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = Timber.w(throwable)

}
