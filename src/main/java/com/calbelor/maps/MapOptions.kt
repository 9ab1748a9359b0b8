/*
 * Wraps GoogleMapOptions with chainable setters that change the wrapped options and return this
 * same instance.
 */
package com.calbelor.maps

import android.content.Context
import android.util.AttributeSet

import com.google.android.gms.maps.GoogleMapOptions

class MapOptions(internal val original: GoogleMapOptions) {

    constructor() : this(GoogleMapOptions())

    fun liteMode(liteMode: Boolean) = apply { original.liteMode(liteMode) }

    fun mapToolbarEnabled(enabled: Boolean) = apply { original.mapToolbarEnabled(enabled) }

    companion object {

        /**
         * Reads the map options from XML attributes; JetMapView uses this in its attribute
         * constructors.
         */
        fun createFromAttributes(context: Context, attrs: AttributeSet?) =
                MapOptions(GoogleMapOptions.createFromAttributes(context, attrs))
    }

}
