/*
 * Reports the first and last visible adapter positions of a list as a pair. It does so once on
 * construction and again each time scrolling settles to idle.
 */
package com.calbelor.utils.recycler

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import kotlin.Pair

class VisibleItemsScrollListener(
    recyclerView: RecyclerView,
    private val positionsCallback: (Pair<Int, Int>) -> Unit
) : RecyclerView.OnScrollListener() {

    init {
        this.handleScroll(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.handleScroll(recyclerView)
        }
    }

    private fun handleScroll(view: RecyclerView) {
        // The cast throws unless the layout manager is a LinearLayoutManager or a subclass of it.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        positionsCallback.invoke(Pair(firstVisiblePosition, lastVisiblePosition))
    }
}
