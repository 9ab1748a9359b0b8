/*
 * Function object that logs each message to Timber at info level under the Navigation tag.
 */
package com.calbelor.app.di

import timber.log.Timber

object NavigationLogger : (String) -> Unit {
    override fun invoke(message: String) {
        Timber.tag("Navigation").i(message)
    }
}
