/*
 * Returns an input that is already Spannable unchanged, and copies any other input through the
 * default factory.
 */
package com.calbelor.utils

import android.text.Spannable

class SpannableFactory : Spannable.Factory() {

    override fun newSpannable(source: CharSequence?): Spannable = source as? Spannable
            ?: super.newSpannable(
                source
            )

    companion object {
        val INSTANCE = SpannableFactory()
    }
}
