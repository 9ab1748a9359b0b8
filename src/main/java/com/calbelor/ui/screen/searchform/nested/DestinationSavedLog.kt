/*
 * No-argument callback that writes a Timber debug line reporting a destination saved to history.
 */
package com.calbelor.ui.screen.searchform.nested

import timber.log.Timber

object DestinationSavedLog : () -> Unit {
    override fun invoke() {
        Timber.d("Destination saved to history")
    }
}
