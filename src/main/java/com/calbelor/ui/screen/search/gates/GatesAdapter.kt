/*
 * Shows a header row followed by gate rows in a RecyclerView, and each item goes to HeaderDelegate
 * or GateItemDelegate. The gate delegate is kept in a field so that release() can reach it.
 */
package com.calbelor.ui.screen.search.gates

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.GateItemDelegate
import com.calbelor.ui.screen.search.gates.item.GatesListItemDelegates.HeaderDelegate

class GatesAdapter(
    context: Context,
    items: List<Any>,
) : ListDelegationAdapter<List<Any>>() {

    private val gateItemDelegate = GateItemDelegate(context)

    init {
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(gateItemDelegate)
        this.items = items
    }

    /**
     * Stops the gate rows' shared spinner and shimmer.
     */
    fun release() = gateItemDelegate.release()
}
