/*
 * Converts color resource IDs to packed ARGB ints through the wrapped Resources, with a null theme
 * so no theme attributes are applied.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

class ResourcesColorProvider(@JvmField val resources: Resources) : ColorProvider {

    @ColorInt
    override fun getColor(@ColorRes colorRes: Int) =
        resources.getColor(colorRes, null)
}
