/*
 * Forwards moveBack and cancelAnimation to every registered ScrollableViewsSynchronizer, in the
 * order they were added. clear drops the synchronizers and also empties wrappersCache.
 */
package com.calbelor.ui.view.viewmovers

class CompositeSynchronizer {

    private val synchronizers: MutableList<ScrollableViewsSynchronizer> = arrayListOf()

    fun add(vararg synchronizers: ScrollableViewsSynchronizer) {
        this.synchronizers += synchronizers
    }

    fun moveBack() {
        synchronizers.forEach { synchronizer ->
            synchronizer.moveBack()
        }
    }

    fun cancelAnimation() {
        synchronizers.forEach { synchronizer ->
            synchronizer.cancelAnimation()
        }
    }

    fun clear() {
        synchronizers.clear()
        // wrappersCache is reached through the class name, so this clears state shared by all
        // synchronizers.
        ScrollableViewsSynchronizer.wrappersCache.clear()
    }
}
