/*
 * Wraps a Google Maps polygon; equality and hash code follow the wrapped polygon, and remove
 * forwards to it.
 */
package com.ixdelia.maps.model

class Polygon(
  val original: com.google.android.gms.maps.model.Polygon
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return other is Polygon &&
        original == other.original
  }

  override fun hashCode(): Int = original.hashCode()

  fun remove() {
    original.remove()
  }
}
