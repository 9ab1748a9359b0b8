/*
 * Pairs a quad tree of hotel map items with a SpacePartitioningAlgorithm, both built once from the
 * constructor's capacity and limit, and reads no resources.
 */
package com.calbelor.ui.screen.search.map.clustering

import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.ixdelia.maps.clustering.algorithm.SpacePartitioningAlgorithm
import com.ixdelia.maps.clustering.quadtree.QuadTree

class HotelsWithoutPriceClusterer(
    quadTreeCapacity: Int,
    algorithmLimit: Int,
) {

    val quadTree: QuadTree<ResultsMapModel.ViewModel.MapItem.Hotel> = QuadTree(quadTreeCapacity)

    val algorithm: SpacePartitioningAlgorithm<ResultsMapModel.ViewModel.MapItem.Hotel> =
        SpacePartitioningAlgorithm(algorithmLimit)
}
