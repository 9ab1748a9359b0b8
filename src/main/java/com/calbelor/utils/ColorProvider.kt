package com.calbelor.utils

import android.support.annotation.ColorRes

/**
 * Turns a color resource id into a resolved color int.
 */
interface ColorProvider {
    fun getColor(@ColorRes colorId: Int): Int
}
