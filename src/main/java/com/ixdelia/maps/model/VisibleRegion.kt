/*
 * Wraps a Google Maps visible region and copies its four corners and bounds into wrapper values
 * once, at construction.
 */
package com.ixdelia.maps.model

class VisibleRegion(
  val original: com.google.android.gms.maps.model.VisibleRegion
) {
  val nearLeft: LatLng = LatLng(
      original = original.nearLeft
  )

  val nearRight: LatLng = LatLng(
      original = original.nearRight
  )

  val farLeft: LatLng = LatLng(
      original = original.farLeft
  )

  val farRight: LatLng = LatLng(
      original = original.farRight
  )

  val latLngBounds: LatLngBounds = LatLngBounds(
      original = original.latLngBounds
  )

  /**
   * Equality, hash code and text all come from the wrapped region, not the cached corner values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return other is VisibleRegion &&
        original == other.original
  }

  override fun hashCode(): Int = original.hashCode()

  override fun toString(): String = original.toString()
}
