/*
 * Holds the text and click callback for one dialog button. The setters are public, while reads are
 * internal and used by DialogBuilder.
 */
package com.calbelor.utils

import android.content.res.Resources
import androidx.annotation.StringRes

class DialogButtonBuilder(private val resources: Resources) {
    internal var buttonText: String? = null
        private set
    internal var buttonListener: (() -> Unit)? = null
        private set

    fun setText(@StringRes id: Int) {
        buttonText = resources.getString(id)
    }

    fun listener(listener: () -> Unit) {
        buttonListener = listener
    }
}
