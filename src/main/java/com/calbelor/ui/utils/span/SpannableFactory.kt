/*
 * Returns text that is already Spannable as the same instance, so no copy is made; otherwise it
 * defers to the default factory.
 */
package com.calbelor.ui.utils.span

import android.text.Spannable

object SpannableFactory : Spannable.Factory() {
    override fun newSpannable(charSequence: CharSequence?): Spannable {
        return charSequence as? Spannable ?: super.newSpannable(charSequence)
    }
}
