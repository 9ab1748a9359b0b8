/*
 * Rebuilds the clusterer's unclustered-items tree from each emitted list, clearing it first so
 * markers from an earlier list do not remain. A list equal to the last one applied is skipped.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

internal class UnclusteredItemsConsumer(
    private val clusterer: ResultsClusterer
) : Consumer<List<MapItem>> {

    private val last = AtomicReference<List<MapItem>>()

    override fun accept(items: List<MapItem>) {
        if (last.get() != null && last.get() == items) {
            return
        }
        clusterer.unclusteredItemsTree.clear()
        items.forEach {
            clusterer.unclusteredItemsTree.insert(it)
        }
        last.lazySet(items)
    }
}
