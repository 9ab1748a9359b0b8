/*
 * Builds this library's BitmapDescriptor by delegating to the Google Maps BitmapDescriptorFactory
 * and wrapping the result, so callers never handle the Google type.
 */
package com.calbelor.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory as OriginalBitmapDescriptorFactory

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor {
        return BitmapDescriptor(
            original = OriginalBitmapDescriptorFactory.fromBitmap(image)
        )
    }

    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor {
        return BitmapDescriptor(
            original = OriginalBitmapDescriptorFactory.fromResource(resourceId)
        )
    }
}
