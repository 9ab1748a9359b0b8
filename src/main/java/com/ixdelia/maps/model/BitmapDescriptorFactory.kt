/*
 * Creates BitmapDescriptor values by calling GmsBitmapDescriptorFactory and wrapping what it
 * returns; @JvmStatic lets Java code call these as static methods.
 */
package com.ixdelia.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor {
        return BitmapDescriptor(GmsBitmapDescriptorFactory.fromBitmap(image))
    }

    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor {
        return BitmapDescriptor(GmsBitmapDescriptorFactory.fromResource(resourceId))
    }
}
