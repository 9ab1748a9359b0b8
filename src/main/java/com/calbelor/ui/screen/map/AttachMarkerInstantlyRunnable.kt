/*
 * Places an overlay popup on its map marker and then swaps the two. It sets the popup's margins
 * from the marker's screen position, fades the map marker to alpha 0 and shows the popup. Both
 * attach methods of MapOverlay post it to the popup view.
 */
package com.calbelor.ui.screen.map

import android.view.ViewGroup
import android.view.View
import com.calbelor.ui.dialog.isRtl
import com.ixdelia.maps.model.Marker

class AttachMarkerInstantlyRunnable(
    private val overlay: MapOverlay,
    private val mapMarker: Marker,
    private val view: View
) : Runnable {

    override fun run() {
        // Positions whichever marker is attached when this runs, which may differ from mapMarker.
        // The margins put the popup's bottom centre on the point: x=300, width 100, y=500, height
        // 80 gives left 250 and top 420.
        overlay.attachedMarker?.let { (marker, _, view) ->
            overlay.projectionProvider?.invoke()?.toScreenLocation(marker.position)?.let { point ->
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                if (overlay.isRtl()) {
                    val i: Int = overlay.width - point.x - view.width/2
                    layoutParams.setMargins(0, point.y - view.height, i, layoutParams.bottomMargin)
                } else {
                    layoutParams.setMargins(point.x - view.width/2, point.y - view.height, 0, layoutParams.bottomMargin)
                }
                view.layoutParams = layoutParams
            }
        }

        mapMarker.alpha = 0f
        this.view.visibility = View.VISIBLE
    }
}
