/*
 * Looks up strings and plurals by resource id, so callers can format text without holding Android
 * Resources.
 */
package com.calbelor.utils

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringProvider {

    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String

    fun getQuantityString(
        @PluralsRes quantityRes: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String
}
