/*
 * Wraps a Google Maps marker and forwards every property read, write and call to it, so the
 * wrapped marker holds all state.
 */
package com.ixdelia.maps.model

class Marker(
  val original: com.google.android.gms.maps.model.Marker
) {
  /**
   * Equality and hash code follow the wrapped marker, so two wrappers around one marker match in
   * sets and maps.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return other is Marker &&
        original == other.original
  }

  override fun hashCode(): Int = original.hashCode()

  var alpha: Float
    get() = original.alpha
    set(value) { original.alpha = value }

  var position: LatLng
    get() = LatLng(
        original = original.position
    )
    set(latLng) { original.position = latLng.original }

  val title: String?
    get() = original.title

  var tag: Any?
    get() = original.tag
    set(tag) { original.tag = tag }

  fun showInfoWindow() {
    original.showInfoWindow()
  }

  fun setAnchor(anchorU: Float, anchorV: Float) {
    original.setAnchor(anchorU, anchorV)
  }

  /**
   * A null icon is passed through as null.
   */
  fun setIcon(icon: BitmapDescriptor?) {
    original.setIcon(icon?.original)
  }

  fun setZIndex(zIndex: Float) {
    original.setZIndex(zIndex)
  }

  fun remove() {
    original.remove()
  }
}
