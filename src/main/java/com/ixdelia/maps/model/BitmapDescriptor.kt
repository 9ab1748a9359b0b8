package com.ixdelia.maps.model

/**
 * A marker icon, wrapping the Play services descriptor.
 */
class BitmapDescriptor(val original: GmsBitmapDescriptor)
