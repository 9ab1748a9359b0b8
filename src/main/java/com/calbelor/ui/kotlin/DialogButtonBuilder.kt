/*
 * Holds the label and optional click action for one dialog button.
 */
package com.calbelor.ui.kotlin

import android.content.res.Resources

class DialogButtonBuilder(private val resources: Resources) {

    var buttonText: String? = null
    var buttonListener: (() -> Unit)? = null

}
