/*
 * Wraps a GmsCameraPosition, exposing its target as a LatLng wrapper and its zoom. Equality,
 * hashing and text all come from the wrapped value. For parceling, only the wrapped object is
 * written, and CREATOR reads it back and wraps it again.
 */
package com.ixdelia.maps.model

import android.os.Parcel
import android.os.Parcelable

class CameraPosition(val original: GmsCameraPosition) : Parcelable {
    /**
     * target and zoom are read once when the wrapper is built.
     */
    val target = LatLng(original.target)
    val zoom = original.zoom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPosition) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return original.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(original, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraPosition> {
            override fun createFromParcel(parcel: Parcel): CameraPosition {
                // The class loader of GmsCameraPosition is passed so the parcel can find that
                // class when it rebuilds the nested object.
                val gmsCameraPosition = parcel.readParcelable<Parcelable>(GmsCameraPosition::class.java.classLoader)

                return CameraPosition(gmsCameraPosition as GmsCameraPosition)
            }

            override fun newArray(size: Int): Array<CameraPosition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
