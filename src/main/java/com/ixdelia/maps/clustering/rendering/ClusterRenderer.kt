/*
 * Keeps map markers in step with the latest list of clusters by comparing it with the clusters
 * that already have markers. Clusters in both lists keep their marker and get a fresh icon and
 * tag. Markers of clusters that vanished slide into the new cluster whose bounds contain them and
 * fade out on the way, or just fade out when there is none. Markers of new clusters start at a
 * vanished cluster whose bounds contain them, or fade in where they are. renderedMarkers holds one
 * marker per displayed cluster and is the state shared between render and findRenderedMarker.
 */
package com.ixdelia.maps.clustering.rendering

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ixdelia.maps.clustering.rendering.animation.LatLngEvaluator
import com.ixdelia.maps.clustering.rendering.animation.MarkerProperties.Alpha
import com.ixdelia.maps.clustering.rendering.animation.MarkerProperties.Position
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions

class ClusterRenderer<T : QuadTreePoint>(
    private val map: JetMap,
    iconGenerator: IconGenerator<in T>,
) {
    /**
     * The cast turns IconGenerator<in T> into IconGenerator<T> so getIcon can hand it items of
     * type T, which is all this class ever passes.
     */
    private val iconGenerator = iconGenerator as IconGenerator<T>

    @Suppress("PRIVATE_IN_FILE_WITH_CALLABLE_USED_IN_PUBLIC_INLINE")
    var renderedClusters = listOf<Cluster<T>>()

    /**
     * Clusters are matched across render calls by equals and hashCode, since subtract and the map
     * lookups both rely on them.
     */
    private val renderedMarkers = hashMapOf<Cluster<T>, Marker>()
    /**
     * New markers get this z-index while departing markers drop to 0, so arrivals draw above the
     * markers that are leaving.
     */
    var foregroundMarkerZIndex = 1
    private var shouldAnimate = true

    fun render(clusters: List<Cluster<T>>) {

        // 0. Calculate differential sets
        val clustersToAdd = clusters.subtract(renderedMarkers.keys)
        val renderedClustersToRemove = renderedMarkers.keys.subtract(clusters)

        // 1. Update markers of clusters that stay rendered

        renderedClusters = clusters

        // These are the clusters that already have a marker; the null check covers a cluster whose
        // earlier addMarker call returned null.
        val clustersForUpdate = clusters.subtract(clustersToAdd)
        for (cluster in clustersForUpdate) {
            val marker = renderedMarkers[cluster]
            if (marker != null) {
                marker.setIcon(icon = getIcon(cluster))
                marker.tag = cluster
            }
        }

        /*
        - Clusters that disappear
            - find the new cluster that contains the old position
            - animate the marker to its position and remove it
            - if there is no such cluster then fade the marker out
        */

        for (cluster in renderedClustersToRemove) {
            val marker = renderedMarkers.getValue(cluster)
            // Dropped below foregroundMarkerZIndex so that markers arriving at the same spot cover
            // this one while it fades.
            marker.original.zIndex = 0f

            // The search runs over the new clusters, so a marker whose cluster merged into a
            // larger one slides to that larger cluster.
            val parent = findParent(renderedClusters, cluster.position)
            if (parent != null) {
                animateToLocation(marker, parent.position, remove = true)
            } else if (shouldAnimate) {
                val disappearing = ObjectAnimator.ofFloat(marker, Alpha, 0f)
                disappearing.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        marker.remove()
                    }
                })
                disappearing.start()
            } else {
                marker.remove()
            }

            // The entry is dropped at once; the running animation keeps its own reference and
            // removes the marker from the map when it ends.
            renderedMarkers.remove(cluster)
        }

        /*
        - New clusters that appear
            - look for a parent in the cluster set from the previous iteration and use it as a motion start point
            - if there is no parent then create new Marker. It's position is cluster position.
        */

        for (cluster in clustersToAdd) {
            val icon = getIcon(cluster)

            // The search runs over the vanished clusters, so a cluster that split off starts from
            // the position of the cluster it came from.
            val parent = findParent(renderedClustersToRemove, cluster.position)
            if (parent != null) {
                // animate from parent position to new location
                val locationFrom = parent.position

                val animateFromParentMarker = map.addMarker(MarkerOptions().apply {
                    position(locationFrom)
                    icon(icon)
                    zIndex(foregroundMarkerZIndex.toFloat())
                })
                // When addMarker returns null the cluster is not recorded, so the next render
                // treats it as new again.
                if (animateFromParentMarker != null) {
                    renderedMarkers[cluster] = animateFromParentMarker
                    animateToLocation(animateFromParentMarker, cluster.position, remove = false)
                    animateFromParentMarker.tag = cluster
                }
            } else {
                val marker = map.addMarker(MarkerOptions().apply {
                    position(cluster.position)
                    icon(icon)
                    // Starts invisible so the animator below can fade it in to 1.
                    alpha(0f)
                    zIndex(foregroundMarkerZIndex.toFloat())
                })
                if (marker != null) {
                    renderedMarkers[cluster] = marker
                    if (shouldAnimate) {
                        val appearing = ObjectAnimator.ofFloat(marker, Alpha, 1f)
                        appearing.start()
                    } else {
                        marker.alpha = 1f
                    }
                    marker.tag = cluster
                }
            }
        }
    }

    private fun findParent(
        collection: Collection<Cluster<T>>,
        latLng: LatLng,
    ): Cluster<T>? {
        // Bounds are inclusive and the first match in iteration order wins; a cluster spanning
        // west 10 to east 20 and south 40 to north 50 contains the point at latitude 45, longitude
        // 15.
        for (cluster in collection) {
            if (latLng.longitude >= cluster.west &&
                latLng.longitude <= cluster.east &&
                latLng.latitude >= cluster.south &&
                latLng.latitude <= cluster.north
            ) {
                return cluster
            }
        }
        return null
    }

    private fun animateToLocation(
        marker: Marker, to: LatLng, remove: Boolean,
    ) {
        if (shouldAnimate) {
            // With a single end value, ObjectAnimator reads the start position through
            // Position.get, which is the marker's current position.
            val animator = ObjectAnimator.ofObject(marker, Position, LatLngEvaluator, to)
            animator.duration = 500
            animator.interpolator = MOVE_ANIMATION_INTERPOLATOR

            animator.addUpdateListener { animation ->
                // markers that are removed after the move fade out on the way
                if (remove) {
                    // animatedFraction already has the interpolator applied, so the fade eases
                    // along with the move; halfway through, alpha is 0.5.
                    marker.alpha = 1f - animation.animatedFraction
                }
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (remove) {
                        marker.remove()
                    }
                }
            })

            animator.start()
        } else {
            if (remove) {
                marker.remove()
            } else {
                marker.position = to
            }
        }
    }

    fun findRenderedMarker(predicate: (T) -> Boolean): Marker? {
        // Returns the marker of the first cluster with any item that matches, or null when no
        // cluster matches or that cluster never got a marker.
        return renderedClusters.firstOrNull { cluster ->
            cluster.items.any { item -> predicate(item) }
        }?.let { cluster ->
            renderedMarkers[cluster]
        }
    }

    private fun getIcon(cluster: Cluster<T>): BitmapDescriptor {
        // A cluster of one item shows that item's own icon; an empty items list would make first()
        // throw NoSuchElementException.
        return if (cluster.items.size > 1) {
            iconGenerator.getClusterIcon(cluster.items)
        } else {
            iconGenerator.getClusterItemIcon(cluster.items.first())
        }
    }

    companion object {
        /**
         * One interpolator instance is shared by every move animation of every renderer.
         */
        private val MOVE_ANIMATION_INTERPOLATOR = FastOutSlowInInterpolator()
    }
}
