/*
 * Declares lookups for dimension, integer and boolean resource values, so callers can read
 * configuration without a Resources reference.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.Px

interface ValueProvider {

    @Throws(Resources.NotFoundException::class)
    @Px
    fun getDimensionPixelSize(@DimenRes resId: Int): Int

    @Throws(Resources.NotFoundException::class)
    fun getInteger(@IntegerRes resId: Int): Int

    /**
     * Any ID that is not a boolean resource is reported through the declared NotFoundException.
     */
    @Throws(Resources.NotFoundException::class)
    fun getBoolean(@BoolRes resId: Int): Boolean
}
