/*
 * Wraps a Google Maps camera update in this package's own type.
 */
package com.calbelor.maps

class CameraUpdate internal constructor(internal val original: com.google.android.gms.maps.CameraUpdate)
