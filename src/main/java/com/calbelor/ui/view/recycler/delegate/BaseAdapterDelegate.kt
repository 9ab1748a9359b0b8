/*
 * A base for adapter delegates that pair one item type with one ItemView. Subclasses decide which
 * items they accept and create the view, and the base wraps that view in a SimpleViewHolder wired
 * to the optional click relay. The library's untyped bind call is routed to a typed overload that
 * subclasses may override.
 */
package com.calbelor.ui.view.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

abstract class BaseAdapterDelegate<T : Any, V>(
    val clickRelay: PublishRelay<T>? = null
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() where V : View, V : ItemView<in T> {

    abstract fun isForViewType(item: Any): Boolean

    abstract fun createView(parent: ViewGroup): V

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = isForViewType(item)

    override fun onBindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // These unchecked casts hold only if isForViewType accepts T items alone. A wrong match
        // fails later, not here.
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(item as T, viewHolder as SimpleViewHolder<T, V>, payloads as List<Any>)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = SimpleViewHolder(createView(parent), clickRelay)

    open fun onBindViewHolder(
        item: T,
        viewHolder: SimpleViewHolder<in T, V>,
        payloads: List<Any>
    ) {
        viewHolder.bindTo(item)
    }
}
