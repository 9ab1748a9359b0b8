/*
 * Reports a RecyclerView's first and last visible positions as a pair, once at construction and
 * again whenever scrolling comes to rest.
 */
package com.calbelor.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsScrollListener(
        recyclerView: RecyclerView,
        private val positionsCallback: (Pair<Int, Int>) -> Unit
) : RecyclerView.OnScrollListener() {

    init {
        handleScroll(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        super.onScrollStateChanged(recyclerView, scrollState)
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            handleScroll(recyclerView)
        }
    }

    private fun handleScroll(recyclerView: RecyclerView) {
        // The cast requires a LinearLayoutManager and throws for any other manager. With no
        // visible items both positions come back as RecyclerView.NO_POSITION (-1).
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        positionsCallback(firstVisible to lastVisible)
    }
}
