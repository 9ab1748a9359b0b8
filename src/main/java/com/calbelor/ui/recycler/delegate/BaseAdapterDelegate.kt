/*
 * Base delegate that ties one item type to one ItemView-backed view. The library's position-aware
 * type check is reduced to an item-only isForViewType. New holders wrap createView's view with the
 * optional clickRelay. Binding passes the item to bindTo and ignores payloads, so every bind is a
 * full rebind.
 */
package com.calbelor.ui.recycler.delegate

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

abstract class BaseAdapterDelegate<T : Any, V>(
    val clickRelay: PublishRelay<T>? = null
) : AbsListItemAdapterDelegate<T, Any, SimpleViewHolder<in T, out V>>() where V : View, V : ItemView<in T> {

    abstract fun isForViewType(item: Any): Boolean

    public override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return isForViewType(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<T, V> = SimpleViewHolder(createView(parent), clickRelay)

    public override fun onBindViewHolder(
        item: T,
        viewHolder: SimpleViewHolder<in T, out V>,
        payloads: List<Any>
    ) {
        viewHolder.bindTo(item)
    }

    abstract fun createView(parent: ViewGroup): V
}
