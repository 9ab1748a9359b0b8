/*
 * Adapts a typed, view-based item delegate to the untyped AdapterDelegates contract. Items arrive
 * as Any and a subclass check selects them. They are then bound through a SimpleViewHolder that
 * wraps the subclass-created view and the optional click relay.
 */
package com.calbelor.ui.screen.common

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay

abstract class BaseAdapterDelegate<T : Any, V> constructor(
    private val clickRelay: PublishRelay<T>? = null
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() where V : View, V : ItemView<in T> {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // These casts are unchecked. They hold only while isForViewType accepts just items of type
        // T and the holder came from this delegate's onCreateViewHolder.
        onBindViewHolder(item as T, holder as SimpleViewHolder<T, V>, payloads)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // The list and position are dropped, so subclasses decide from the item alone.
        return isForViewType(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<T, V> {
        return SimpleViewHolder(createView(parent), clickRelay)
    }

    protected abstract fun isForViewType(item: Any): Boolean

    protected abstract fun createView(parent: ViewGroup): V

    /**
     * Hands the item to the holder's bindTo and ignores payloads. Override this to use payloads
     * for partial updates.
     */
    protected open fun onBindViewHolder(item: T, viewHolder: SimpleViewHolder<in T, out V>, payloads: MutableList<Any>) {
        viewHolder.bindTo(item)
    }
}
