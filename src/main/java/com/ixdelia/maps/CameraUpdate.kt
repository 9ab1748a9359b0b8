/*
 * Wraps a Google camera update; original is what JetMap passes on.
 */
package com.ixdelia.maps

class CameraUpdate(
    val original: com.google.android.gms.maps.CameraUpdate
)
