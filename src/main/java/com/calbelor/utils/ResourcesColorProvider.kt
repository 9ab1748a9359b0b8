/*
 * Implements ColorProvider by looking up color resource ids in the given Android Resources.
 */
package com.calbelor.utils

import android.content.res.Resources
import androidx.annotation.ColorRes

class ResourcesColorProvider(private val resources: Resources) : ColorProvider {

    override fun getColor(@ColorRes colorRes: Int) = resources.getColor(colorRes)
}
