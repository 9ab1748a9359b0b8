/*
 * Groups the hotels visible under the current camera into map clusters and packs them with the
 * other map layers into one result, as an Rx three-input combiner. It reads projection and zoom
 * from the camera input, seeds distance-based clusters from the priced-hotel quad tree, then
 * splits clusters of two or three hotels whose members lie too far apart under the projection.
 * Each priced cluster gets a latitude/longitude bounding box. Unpriced hotels go through their own
 * clusterer's algorithm, and unclustered items are taken straight from their tree.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnCameraChange
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.algorithm.DistanceBasedAlgorithm.StaticCluster
import com.ixdelia.maps.clustering.projection.createBoundsFromSpan
import com.ixdelia.maps.clustering.projection.toPoint
import io.reactivex.functions.Function3
import timber.log.Timber

class ClusteringCombiner<T1, T2, T3, R>(
    private val interactor: ResultsMapInteractor
) : Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // Only t1 is read, and it must be an OnCameraChange or the cast throws ClassCastException.
        val cameraState = t1 as OnCameraChange
        val clusterer = interactor.clusterer
        val projection = cameraState.projection
        val zoomLevel = cameraState.zoomLevel
        // Start of the timing that is logged just before returning.
        val startTime = System.nanoTime()
        val latLngBounds = projection.visibleRegion.latLngBounds

        val hotelsWithPriceClusterer = clusterer.hotelsWithPriceClusterer
        val algorithm = hotelsWithPriceClusterer.algorithm
        val quadTree = hotelsWithPriceClusterer.quadTree

        // Distance-based grouping of the visible points; span shrinks as the zoom level grows
        val span = 100.0 / Math.pow(2.0, zoomLevel.toInt().toDouble()) / 256.0
        // Points already placed in a cluster no longer seed one, but a closer later cluster can
        // still take them over.
        val visitedPoints = HashSet<ViewModel.MapItem.Hotel>()
        val staticClusters = ArrayList<StaticCluster<ViewModel.MapItem.Hotel>>()
        // Squared projected distance from each placed point to its cluster's seed, used to decide
        // which of two overlapping neighbourhoods keeps the point.
        val distanceToCluster = HashMap<ViewModel.MapItem.Hotel, Double>()
        // Current owner of each point, so a point that is taken over can be removed from its old
        // cluster.
        val itemToCluster = HashMap<ViewModel.MapItem.Hotel, StaticCluster<ViewModel.MapItem.Hotel>>()
        // Seeds come only from the visible bounds, but the span query around a seed can also pull
        // in hotels outside them.
        for (point in quadTree.queryRange(latLngBounds)) {
            if (!visitedPoints.contains(point)) {
                val center = point.position.toPoint()
                // At zoom 10.7 the zoom is truncated to 10, so span = 100 / 1024 / 256 ≈ 0.00038
                // in projected units.
                val nearbyPoints = quadTree.queryRange(center.createBoundsFromSpan(span))
                // A lone point gets distance 0, so only a point at exactly the same position could
                // later move it.
                if (nearbyPoints.size == 1) {
                    staticClusters.add(StaticCluster(point.position, mutableListOf(point)))
                    visitedPoints.add(point)
                    distanceToCluster[point] = 0.0
                } else {
                    val cluster = StaticCluster(point.position, ArrayList<ViewModel.MapItem.Hotel>())
                    staticClusters.add(cluster)
                    for (nearbyPoint in nearbyPoints) {
                        val nearbyCenter = nearbyPoint.position.toPoint()
                        val existingDistance = distanceToCluster[nearbyPoint]
                        val dx = nearbyCenter.x - center.x
                        val dy = nearbyCenter.y - center.y
                        // Squared distance is enough because the values are only compared.
                        val distance = dy * dy + dx * dx
                        if (existingDistance != null) {
                            // Keep the point in the cluster whose center is closer
                            if (existingDistance < distance) {
                                // On a tie the point moves to the newer cluster, because only a
                                // strictly smaller existing distance keeps it.
                                continue
                            }
                            // The old cluster can end up empty here; empty clusters are skipped
                            // when the result is built.
                            itemToCluster[nearbyPoint]?.items?.remove(nearbyPoint)
                        }
                        distanceToCluster[nearbyPoint] = distance
                        cluster.items.add(nearbyPoint)
                        itemToCluster[nearbyPoint] = cluster
                    }
                    visitedPoints.addAll(nearbyPoints)
                }
            }
        }

        val otherClusters = ArrayList<StaticCluster<ViewModel.MapItem.Hotel>>()
        val smallClusters = ArrayList<StaticCluster<ViewModel.MapItem.Hotel>>()
        for (cluster in staticClusters) {
            val size = cluster.items.size
            // Only sizes 2 and 3 are split candidates; singles, larger clusters and emptied ones
            // pass through unchanged.
            if (size != 2 && size != 3) {
                otherClusters.add(cluster)
                continue
            }
            smallClusters.add(cluster)
        }

        // With six small clusters the big limit applies; with five or fewer the small limit
        // applies.
        val offsetLimit = if (smallClusters.size > 5) algorithm.bigOffsetLimit else algorithm.smallOffsetLimit

        // Clusters of two or three hotels are split when their hotels are far enough apart on screen
        val splitClusters = ArrayList<StaticCluster<ViewModel.MapItem.Hotel>>()
        for (cluster in smallClusters) {
            val resolved: List<StaticCluster<ViewModel.MapItem.Hotel>>
            if (cluster.items.size != 2 && cluster.items.size != 3) {
                resolved = listOf(cluster)
            } else {
                val first = cluster.items[0]
                val second = cluster.items[1]
                // Closeness of each pair is judged by the algorithm against the chosen limit under
                // the current projection.
                val firstAndSecondClose = !algorithm.isBeyondLimits(projection, offsetLimit, first, second)
                if (cluster.items.size != 3) {
                    resolved = if (firstAndSecondClose) {
                        listOf(cluster)
                    } else {
                        listOf(algorithm.clusterOf(first), algorithm.clusterOf(second))
                    }
                } else {
                    val third = cluster.items[2]
                    val firstAndThirdClose = !algorithm.isBeyondLimits(projection, offsetLimit, first, third)
                    val secondAndThirdClose = !algorithm.isBeyondLimits(projection, offsetLimit, second, third)
                    if (firstAndSecondClose && firstAndThirdClose && secondAndThirdClose) {
                        resolved = listOf(cluster)
                    } else {
                        // Pairs are tried in the order first–second, first–third, second–third,
                        // and the first close pair stays together while the remaining hotel goes
                        // alone. For example, if only first and third are close, the result is
                        // [first, third] and [second].
                        val firstCluster = algorithm.clusterOf(first)
                        if (firstAndSecondClose) {
                            firstCluster.items.add(second)
                            resolved = listOf(firstCluster, algorithm.clusterOf(third))
                        } else if (firstAndThirdClose) {
                            firstCluster.items.add(third)
                            resolved = listOf(firstCluster, algorithm.clusterOf(second))
                        } else if (secondAndThirdClose) {
                            val secondCluster = algorithm.clusterOf(second)
                            secondCluster.items.add(third)
                            resolved = listOf(firstCluster, secondCluster)
                        } else {
                            // No pair is close, so each hotel becomes its own cluster.
                            resolved = listOf(firstCluster, algorithm.clusterOf(second), algorithm.clusterOf(third))
                        }
                    }
                }
            }
            splitClusters.addAll(resolved)
        }

        val hotelsWithPriceClusters = ArrayList<Cluster<ViewModel.MapItem.Hotel>>()
        for (staticCluster in otherClusters + splitClusters) {
            // Skips clusters emptied when their points moved to closer seeds.
            if (staticCluster.items.isEmpty()) {
                continue
            }
            // The start values are the opposite extremes, so the first item sets every bound; a
            // one-item cluster ends with min equal to max.
            var maxLatitude = -90.0
            var minLatitude = 90.0
            var maxLongitude = -180.0
            var minLongitude = 180.0
            for (item in staticCluster.items) {
                maxLatitude = maxLatitude.coerceAtLeast(item.position.latitude)
                minLatitude = minLatitude.coerceAtMost(item.position.latitude)
                minLongitude = minLongitude.coerceAtMost(item.position.longitude)
                maxLongitude = maxLongitude.coerceAtLeast(item.position.longitude)
            }
            // The cluster keeps its seed position, not the box centre. Bounds are passed as max
            // latitude, min longitude, min latitude, max longitude.
            hotelsWithPriceClusters.add(
                Cluster(
                    staticCluster.position,
                    staticCluster.items,
                    maxLatitude,
                    minLongitude,
                    minLatitude,
                    maxLongitude
                )
            )
        }

        val hotelsWithoutPriceClusterer = clusterer.hotelsWithoutPriceClusterer
        // Hotels without price are hidden when zoomed out and there are many hotels with price
        val hotelsWithoutPriceClusters = if (zoomLevel < 15 && clusterer.hotelsWithPrice.size >= 50) {
            emptyList()
        } else {
            hotelsWithoutPriceClusterer.algorithm.cluster(
                hotelsWithoutPriceClusterer.quadTree,
                latLngBounds,
                zoomLevel
            )
        }
        // Unclustered items are returned exactly as found in the visible bounds, with no grouping.
        val unclusteredItems = clusterer.unclusteredItemsTree.queryRange(latLngBounds)

        val result = ResultsClusterer.ClusterResult(
            hotelsWithPriceClusters,
            hotelsWithoutPriceClusters,
            unclusteredItems,
            clusterer.hotelsWithPrice
        )
        Timber.tag("ResultsClusterer").d("cluster ${System.nanoTime() - startTime}ns")
        // This is an unchecked cast, so R must be ResultsClusterer.ClusterResult for callers to
        // use the value.
        return result as R
    }
}
