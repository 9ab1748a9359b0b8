/*
 * Holds the map clustering state: one clusterer for hotels with prices, one for hotels without,
 * and a quad tree for items left unclustered, each built with 4 as its first argument.
 * `ClusterResult` bundles the resulting cluster lists, the unclustered items and the priced hotel
 * items.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.clustering.HotelsWithPriceClusterer
import com.calbelor.ui.screen.search.map.clustering.HotelsWithoutPriceClusterer
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTree
import com.ixdelia.utils.resources.ValueProvider

class ResultsClusterer(
    valueProvider: ValueProvider
) {

    val hotelsWithPriceClusterer = HotelsWithPriceClusterer(4, valueProvider)
    val hotelsWithoutPriceClusterer = HotelsWithoutPriceClusterer(4, 1)
    val unclusteredItemsTree = QuadTree<ViewModel.MapItem>(4)

    /**
     * Must be assigned before it is read, because reading a `lateinit` property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotelsWithPrice: MutableList<ViewModel.MapItem.Hotel>

    data class ClusterResult(
        val hotelsWithPriceClusters: List<Cluster<ViewModel.MapItem.Hotel>>,
        val hotelsWithoutPriceClusters: List<Cluster<ViewModel.MapItem.Hotel>>,
        val unclusteredItems: List<ViewModel.MapItem>,
        val hotelsWithPriceItems: List<ViewModel.MapItem.Hotel>
    )
}
