/*
 * Looks up integer, boolean and pixel dimension values by resource id, as ResourcesValueProvider
 * does.
 */
package com.calbelor.utils

import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes

interface ValueProvider {

    fun getInteger(@IntegerRes resId: Int): Int

    fun getBoolean(@BoolRes resId: Int): Boolean

    fun getDimensionPixelSize(@DimenRes resId: Int): Int
}
