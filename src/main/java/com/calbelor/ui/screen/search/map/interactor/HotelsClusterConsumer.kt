/*
 * Rebuilds the clusterer's two hotel quad trees and its list of priced hotels from each emitted
 * hotel list. Priced and unpriced hotels go to separate trees.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

internal class HotelsClusterConsumer(
    private val clusterer: ResultsClusterer
) : Consumer<List<MapItem.Hotel>> {

    private val last = AtomicReference<List<MapItem.Hotel>>()

    override fun accept(hotels: List<MapItem.Hotel>) {
        // An equal list means the trees already hold these hotels, so the rebuild is skipped. The
        // first call always rebuilds because last starts as null.
        if (last.get() != null && last.get() == hotels) {
            return
        }

        clusterer.hotelsWithPriceClusterer.quadTree.clear()
        clusterer.hotelsWithoutPriceClusterer.quadTree.clear()
        clusterer.hotelsWithPrice = mutableListOf()

        hotels.forEach {
            if (it is MapItem.Hotel.HotelWithPrice) {
                clusterer.hotelsWithPriceClusterer.quadTree.insert(it)
                clusterer.hotelsWithPrice.add(it)
            } else {
                clusterer.hotelsWithoutPriceClusterer.quadTree.insert(it)
            }
        }

        last.lazySet(hotels)
    }
}
