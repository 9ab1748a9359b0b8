/*
 * Lays items out vertically from top to bottom and asks RecyclerView to prefetch four items when
 * this list is nested inside another scrolling list.
 */
package com.calbelor.ui.view.hotel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HotelLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    init {
        initialPrefetchItemCount = 4
    }
}
