/*
 * Implements StringProvider by passing each lookup straight to the wrapped Resources.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class ResourcesStringProvider(@JvmField val resources: Resources) : StringProvider {

    /**
     * The spread operator forwards formatArgs as separate arguments rather than as a single array
     * argument.
     */
    override fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        resources.getString(stringRes, *formatArgs)

    /**
     * quantity only picks the plural form by locale rules (in English, 1 gives "one" and 5 gives
     * "other"). Pass the count in formatArgs as well if the text shows it.
     */
    override fun getQuantityString(@PluralsRes stringRes: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(stringRes, quantity, *formatArgs)
}
