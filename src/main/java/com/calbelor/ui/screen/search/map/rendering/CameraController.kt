/*
 * Manages the map camera for the search results map. The constructor sets the map padding once,
 * from the configuration and the layout direction, so later camera moves fit content inside the
 * padded area. moveTo applies a camera update either at once or as an animation. createBounds
 * works out the area to show from the user location and the marker positions, and it enforces a
 * minimum size so that tightly grouped points are not shown at an extreme zoom.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.R
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.utils.kotlin.computeOffset
import com.calbelor.utils.kotlin.simpleDistanceTo
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.utils.resources.ValueProvider

class CameraController(
    val map: JetMap,
    val cameraConfiguration: CameraConfiguration,
    val valueProvider: ValueProvider
) {

    var items: List<ResultsMapModel.ViewModel.MapItem>? = null

    init {
        // In right-to-left layouts the side padding goes on the left edge instead of the right.
        // Top and bottom padding stay the same in both directions.
        if (valueProvider.getBoolean(R.bool.is_rtl)) {
            map.setPadding(
                cameraConfiguration.sidePadding,
                cameraConfiguration.topPadding,
                0,
                cameraConfiguration.bottomPadding
            )
        } else {
            map.setPadding(
                0,
                cameraConfiguration.topPadding,
                cameraConfiguration.sidePadding,
                cameraConfiguration.bottomPadding
            )
        }
    }

    /**
     * The duration defaults to the platform's short animation time and is read only when animate
     * is true.
     */
    fun moveTo(
        update: CameraUpdate,
        animate: Boolean = false,
        duration: Int = valueProvider.getInteger(android.R.integer.config_shortAnimTime)
    ) {
        if (animate) {
            map.animateCamera(update, duration, object : JetMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                }
            })
        } else {
            map.moveCamera(update)
        }
    }

    fun createBounds(markers: List<QuadTreePoint>, userLocation: LatLng): LatLngBounds {
        // With no markers, the bounds are a fixed 50000.0 radius around the user location. The
        // user location is also part of the bounds in every other case.
        return if (markers.isEmpty()) {
            userLocation.toBoundsWithRadius(50000.0)
        } else {
            val boundsBuilder = LatLngBounds.Builder()
            boundsBuilder.include(userLocation)
            markers.forEach { marker -> boundsBuilder.include(marker.position) }
            val provisionalBounds = boundsBuilder.build()

            // Bounds smaller than this are widened around their center
            val requiredScreenSizeMeters = 500.0
            // The bounds size is measured as the diagonal between the northeast and southwest
            // corners.
            val screenSizeMeters =
                provisionalBounds.northeast.simpleDistanceTo(provisionalBounds.southwest)
            // For example, if the user and a single marker are 100 apart, the diagonal of 100 is
            // below 500. The bounds are then rebuilt from the center offset by 250 at headings 45
            // and 225. The center stays the same and the diagonal becomes about 500.
            if (screenSizeMeters >= requiredScreenSizeMeters) {
                provisionalBounds
            } else {
                val halfSizeMeters = requiredScreenSizeMeters / 2
                val center = provisionalBounds.center
                LatLngBounds.Builder()
                    .include(center.computeOffset(halfSizeMeters, 45.0))
                    .include(center.computeOffset(halfSizeMeters, 225.0))
                    .build()
            }
        }
    }

    /**
     * Only the three screen padding values are read by this class. The remaining fields are
     * carried for callers.
     */
    data class CameraConfiguration(
        val topPadding: Int,
        val sidePadding: Int,
        val bottomPadding: Int,
        val attachedMarkerTopPadding: Int,
        val generalViewBoundsPadding: Int,
        val userLocationBoundsPadding: Int,
        val initialPosition: CameraPosition?,
        val viewportWidth: Int,
        val viewportHeight: Int,
        val shouldAnimate: Boolean
    )
}
