/*
 * Builds marker settings fluently: each setter forwards to the wrapped Google Maps options and
 * returns this same instance, so calls chain and all changes land on one underlying object.
 */
package com.ixdelia.maps.model

class MarkerOptions(
  internal val original: com.google.android.gms.maps.model.MarkerOptions
) {
  /**
   * Starts from a new default options object.
   */
  constructor() : this(original = com.google.android.gms.maps.model.MarkerOptions())

  fun alpha(alpha: Float): MarkerOptions = apply { original.alpha(alpha) }

  fun anchor(u: Float, v: Float): MarkerOptions = apply { original.anchor(u, v) }

  fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { original.icon(icon?.original) }

  fun position(latLng: LatLng): MarkerOptions = apply {
    original.position(latLng.original)
  }

  fun title(title: String?): MarkerOptions = apply { original.title(title) }

  fun zIndex(zIndex: Float): MarkerOptions = apply { original.zIndex(zIndex) }
}
