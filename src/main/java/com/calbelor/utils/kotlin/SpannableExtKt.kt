/*
 * Measures the width that the text needs on one line when drawn with the given paint.
 */
package com.calbelor.utils.kotlin

import android.text.Spannable
import android.text.StaticLayout
import android.text.TextPaint

fun Spannable.desiredWidth(paint: TextPaint): Float {
    return StaticLayout.getDesiredWidth(this, paint)
}
