/*
 * Wraps a GmsLatLng, with latitude and longitude copied from it, and can also be built straight
 * from two coordinates. Equality, hashing and text all come from the wrapped value, so two
 * wrappers of equal points are equal. When parceled, only the wrapped object is written as a
 * nested Parcelable; CREATOR reads it back with GmsLatLng's class loader and wraps it again.
 */
package com.ixdelia.maps.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("NAME_SHADOWING")
class LatLng(val original: GmsLatLng) : Parcelable {
    val latitude = original.latitude
    val longitude = original.longitude

    /**
     * Builds the wrapped GmsLatLng first, and the primary constructor then copies its coordinates.
     */
    constructor(latitude: Double, longitude: Double) : this(GmsLatLng(latitude, longitude))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLng) return false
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(original, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel): LatLng {
                val gmsLatLng = source.readParcelable<Parcelable>(GmsLatLng::class.java.classLoader)

                return LatLng(
                    original = gmsLatLng as GmsLatLng
                )
            }

            override fun newArray(size: Int): Array<LatLng?> {
                return arrayOfNulls(size)
            }
        }
    }
}
