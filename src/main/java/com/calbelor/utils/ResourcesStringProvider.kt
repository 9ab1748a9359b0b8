/*
 * Implements StringProvider by passing string and plural lookups, with their format arguments, to
 * Android Resources.
 */
package com.calbelor.utils

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class ResourcesStringProvider(private val resources: Resources) : StringProvider {

    override fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        resources.getString(stringRes, *formatArgs)

    /**
     * The quantity only picks the plural form, and formatArgs fill the placeholders. Pass the
     * count in formatArgs as well if the text shows it.
     */
    override fun getQuantityString(
        @PluralsRes quantityRes: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String =
        resources.getQuantityString(quantityRes, quantity, *formatArgs)
}
