package com.ixdelia.maps.model

/**
 * The Play services maps types that the wrappers in this package hold as `original`.
 */
typealias GmsLatLng = com.google.android.gms.maps.model.LatLng
typealias GmsLatLngBounds = com.google.android.gms.maps.model.LatLngBounds
typealias GmsCameraPosition = com.google.android.gms.maps.model.CameraPosition
typealias GmsBitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptor
typealias GmsBitmapDescriptorFactory = com.google.android.gms.maps.model.BitmapDescriptorFactory
