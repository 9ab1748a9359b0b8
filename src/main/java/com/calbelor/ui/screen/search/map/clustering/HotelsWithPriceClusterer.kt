/*
 * Sets up clustering for hotel map items that carry a price. It builds a quad tree with the given
 * capacity and a CalbelorAlgorithm wrapping a DistanceBasedAlgorithm. The algorithm gets a big and
 * a small pixel offset limit, both read once from resources when the object is built.
 */
package com.calbelor.ui.screen.search.map.clustering

import com.calbelor.R
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.ixdelia.maps.clustering.algorithm.DistanceBasedAlgorithm
import com.ixdelia.maps.clustering.algorithm.CalbelorAlgorithm
import com.ixdelia.maps.clustering.quadtree.QuadTree
import com.ixdelia.utils.resources.ValueProvider

class HotelsWithPriceClusterer(
    quadTreeCapacity: Int,
    valueProvider: ValueProvider,
) {

    /**
     * Capacity goes straight to the tree with no check of its value here.
     */
    val quadTree: QuadTree<ResultsMapModel.ViewModel.MapItem.Hotel> = QuadTree(quadTreeCapacity)

    /**
     * Widths and heights come from getDimensionPixelSize, so each limit is a whole number of
     * pixels for the current screen density.
     */
    val algorithm: CalbelorAlgorithm<ResultsMapModel.ViewModel.MapItem.Hotel> = CalbelorAlgorithm(
        algorithm = DistanceBasedAlgorithm(),
        bigOffsetLimit = CalbelorAlgorithm.OffsetLimit(
            width = valueProvider.getDimensionPixelSize(
                R.dimen.hl_results_map_offset_limit_horizontal_big
            ),
            height = valueProvider.getDimensionPixelSize(
                R.dimen.hl_results_map_offset_limit_vertical_big
            ),
        ),
        smallOffsetLimit = CalbelorAlgorithm.OffsetLimit(
            width = valueProvider.getDimensionPixelSize(
                R.dimen.hl_results_map_offset_limit_horizontal_small
            ),
            height = valueProvider.getDimensionPixelSize(
                R.dimen.hl_results_map_offset_limit_vertical_small
            ),
        ),
    )
}
