/*
 * Implements ValueProvider by reading integer, boolean and dimension resources from Android
 * Resources.
 */
package com.calbelor.utils

import android.content.res.Resources
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes

class ResourcesValueProvider(private val resources: Resources) : ValueProvider {

    override fun getInteger(@IntegerRes resId: Int) = resources.getInteger(resId)

    override fun getBoolean(@BoolRes resId: Int) = resources.getBoolean(resId)

    /**
     * The dimension is rounded to whole pixels, and any nonzero size gives at least one pixel.
     */
    override fun getDimensionPixelSize(@DimenRes resId: Int) = resources.getDimensionPixelSize(resId)
}
