/*
 * String.format here uses the default locale, so digits and separators follow the device settings.
 */
package com.calbelor.utils.kotlin

fun Int.format(): String = String.format("%d", this)

fun Double.format(digits: Int): String = String.format("%.${digits}f", this)
