/*
 * Declares string and plural lookups by resource ID, so callers can produce localized text without
 * holding a Resources instance.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringProvider {

    @Throws(Resources.NotFoundException::class)
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String

    /**
     * quantity selects the plural variant and is not inserted into the text on its own.
     */
    @Throws(Resources.NotFoundException::class)
    fun getQuantityString(@PluralsRes stringRes: Int, quantity: Int, vararg formatArgs: Any): String
}
