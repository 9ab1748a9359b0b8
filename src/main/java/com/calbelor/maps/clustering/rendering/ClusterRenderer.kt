/*
 * Keeps map markers in step with a changing list of clusters, with one marker per cluster, and
 * animates the changes. render compares the new list with the clusters that already have markers.
 * Kept clusters get a fresh icon and tag. Removed clusters move into a new cluster that covers
 * them or fade out. New clusters move out of a removed cluster that covered them or fade in.
 * Cluster equality and hashing decide what counts as kept, since clusters serve as set elements
 * and hash-map keys.
 */
package com.calbelor.maps.clustering.rendering

import android.animation.ObjectAnimator
import androidx.core.animation.doOnEnd
import com.calbelor.maps.JetMap
import com.calbelor.maps.clustering.Cluster
import com.calbelor.maps.clustering.quadtree.QuadTreePoint
import com.calbelor.maps.clustering.rendering.animation.FastOutSlowInInterpolator
import com.calbelor.maps.clustering.rendering.animation.LatLngEvaluator
import com.calbelor.maps.clustering.rendering.animation.MarkerProperties
import com.calbelor.maps.model.BitmapDescriptor
import com.calbelor.maps.model.LatLng
import com.calbelor.maps.model.Marker
import com.calbelor.maps.model.MarkerOptions

class ClusterRenderer<T : QuadTreePoint>(
    private val map: JetMap,
    iconGenerator: IconGenerator<in T>
) {
    /**
     * The generator is only ever handed T items, so it is stored under the narrower T type.
     */
    private val iconGenerator: IconGenerator<T> = iconGenerator as IconGenerator<T>

    /**
     * Holds the last list passed to render; findParent and findRenderedMarker search this list,
     * not the marker map.
     */
    private var renderedClusters: List<Cluster<out T>> = emptyList()

    private val renderedMarkers: HashMap<Cluster<out T>, Marker> = HashMap()

    var foregroundMarkerZIndex: Int = 1

    private var shouldAnimate: Boolean = true

    fun render(clusters: List<Cluster<out T>>) {

        val toAdd = clusters subtract renderedMarkers.keys
        val toRemove = renderedMarkers.keys subtract clusters

        // This must be set before deleteMarkers runs, because deleteMarkers looks for merge
        // targets in the new list.
        renderedClusters = clusters

        val unchanged = clusters subtract toAdd

        invalidateRendered(unchanged)
        // Removed clusters leave the map's keys here, but their marker objects stay on the map
        // until their animation ends.
        deleteMarkers(toRemove)
        addMarkers(toAdd, toRemove)
    }

    fun findRenderedCluster(marker: Marker): Cluster<T>? = marker.tag as? Cluster<T>

    /**
     * Returns the marker of the first rendered cluster that has an item matching the predicate, or
     * null if no item matches.
     */
    fun findRenderedMarker(predicate: T.() -> Boolean): Marker? {
        val cluster = renderedClusters.find { it.items.any(predicate) }
        val marker = cluster?.let { renderedMarkers[it] }
        return marker
    }

    // New clusters that split off a removed one start at the removed cluster's position
    private fun addMarkers(
        toAdd: Collection<Cluster<out T>>,
        toRemove: Collection<Cluster<out T>>
    ) {
        toAdd.forEach { cluster ->

            val bitmapDescriptor = getIcon(cluster)
            // A removed cluster that contains the new position is treated as the one this cluster
            // split from; the first match wins.
            val parentCluster = findParent(toRemove, cluster.position)

            if (parentCluster != null) {
                map.addMarker(
                    MarkerOptions()
                        .position(parentCluster.position)
                        .icon(bitmapDescriptor)
                        .zIndex(foregroundMarkerZIndex)
                )?.also { marker ->
                    renderedMarkers[cluster] = marker
                    animateToLocation(marker, cluster.position, removeAfter = false)
                    marker.tag = cluster
                }
            } else {
                map.addMarker(
                    MarkerOptions()
                        .position(cluster.position)
                        .icon(bitmapDescriptor)
                        .alpha(0f)
                        .zIndex(foregroundMarkerZIndex)
                )?.also { marker ->
                    renderedMarkers[cluster] = marker
                    animateAppearance(marker)
                    marker.tag = cluster
                }
            }
        }
    }

    // Removed clusters that merge into a rendered one move into it before disappearing
    private fun deleteMarkers(toRemove: Collection<Cluster<out T>>) {
        toRemove.forEach { cluster ->

            val marker = renderedMarkers.getValue(cluster)
            // Puts the departing marker behind the foreground markers while it animates out.
            marker.zIndex = 0f

            // Searches the new list set in render, so the marker merges into the cluster that now
            // covers its position.
            val parent = findParent(renderedClusters, cluster.position)

            parent?.let { animateToLocation(marker, it.position, removeAfter = true) }
                ?: animateDisappearance(marker)

            renderedMarkers.remove(cluster)
        }
    }

    /**
     * Refreshes each kept marker's icon and puts the new cluster object in its tag; the map lookup
     * finds the marker through the equal old key.
     */
    private fun invalidateRendered(unchanged: Collection<Cluster<out T>>) = unchanged.forEach { cluster ->
        renderedMarkers[cluster]?.apply {
            icon = getIcon(cluster)
            tag = cluster
        }
    }

    /**
     * A cluster with more than one item gets a group icon and a single item gets its own icon; an
     * empty cluster would throw on first().
     */
    private fun getIcon(cluster: Cluster<out T>): BitmapDescriptor = if (cluster.items.size > 1) {
        iconGenerator.getClusterIcon(cluster.items)
    } else {
        iconGenerator.getClusterItemIcon(cluster.items.first())
    }

    private fun findParent(clusters: Collection<Cluster<out T>>, lng: LatLng): Cluster<out T>? {
        for (cluster in clusters) {
            if (cluster.contains(lng)) {
                return cluster
            }
        }
        return null
    }

    private fun animateAppearance(marker: Marker) {
        if (shouldAnimate) {
            val animator = ObjectAnimator.ofFloat(marker, MarkerProperties.Alpha, 1f)
            animator.start()
        } else {
            with(marker) {
                alpha = 1f
            }
        }
    }

    private fun animateDisappearance(marker: Marker) {
        if (shouldAnimate) {
            with(ObjectAnimator.ofFloat(marker, MarkerProperties.Alpha, 0f)) {
                doOnEnd {
                    marker.remove()
                }
                start()
            }
        } else {
            marker.remove()
        }
    }

    private fun animateToLocation(marker: Marker, lng: LatLng, removeAfter: Boolean) {
        if (shouldAnimate) {
            with(ObjectAnimator.ofObject(marker, MarkerProperties.Position, LatLngEvaluator, lng)) {
                duration = 500
                interpolator = MOVE_ANIMATION_INTERPOLATOR
                // When removing, alpha follows the interpolated progress, so a merging marker
                // fades as it moves: at animated fraction 0.25 its alpha is 0.75.
                addUpdateListener { v ->
                    if (removeAfter) {
                        marker.alpha = 1f - v.animatedFraction
                    }
                }
                doOnEnd {
                    if (removeAfter) {
                        marker.remove()
                    }
                }
                start()
            }
        } else if (removeAfter) {
            marker.remove()
        } else {
            marker.position = lng
        }
    }

    private companion object {
        private val MOVE_ANIMATION_INTERPOLATOR = FastOutSlowInInterpolator()
    }
}
