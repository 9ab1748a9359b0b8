/*
 * Animates the marker's alpha up to fully opaque after the given delay, over the platform's medium
 * animation time; with a null marker each call does nothing.
 */
package com.calbelor.ui.screen.searchform.root

import android.animation.ValueAnimator
import android.content.res.Resources
import com.ixdelia.maps.model.Marker

/**
 * Fades the user's location marker in on the search form map.
 */
class SearchFormUserLocationMarkerAnimator(
    private val resources: Resources,
    private val marker: Marker?
) {

    fun animateAppearing(delay: Long) {
        val marker = marker ?: return
        // Starting from the current alpha means a half-shown marker fades in only the rest of the
        // way.
        ValueAnimator.ofFloat(marker.alpha, 1f).apply {
            startDelay = delay
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener { marker.alpha = it.animatedValue as Float }
            start()
        }
    }
}
