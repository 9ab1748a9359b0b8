/*
 * Reports the first and last visible adapter positions of a RecyclerView. It reports once at
 * construction and again each time scrolling settles to idle.
 */
package com.calbelor.ui.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsScrollListener(
    recyclerView: RecyclerView,
    private val positionsCallback: ((Pair<Int, Int>) -> Unit)
) : RecyclerView.OnScrollListener() {

    init {
        handleScroll(recyclerView)
    }

    fun handleScroll(recyclerView: RecyclerView) {
        // The cast throws unless the RecyclerView uses a LinearLayoutManager or a subclass of it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // An empty or not yet laid out list reports (-1, -1), which is RecyclerView.NO_POSITION.
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        positionsCallback(Pair(firstPosition, lastPosition))
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) handleScroll(recyclerView)
    }
}
