/*
 * Turns a color resource id into a packed color int.
 */
package com.ixdelia.utils.resources

import androidx.annotation.ColorRes

interface ColorProvider {
    fun getColor(@ColorRes colorId: Int): Int
}
