/*
 * A holder that remembers the last bound item and forwards binding to its ItemView. When a relay
 * is given, a click also publishes that item to the relay.
 */
package com.calbelor.ui.view.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.jakewharton.rxrelay2.PublishRelay

open class SimpleViewHolder<T : Any, out V : View>(
    val view: V,
    relay: PublishRelay<T>?
) : RecyclerView.ViewHolder(view) where V : ItemView<in T> {

    lateinit var data: T

    init {
        relay?.let {
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // data is read at click time, so a click before the first bindTo throws on the
                    // uninitialized lateinit.
                    relay.accept(data)
                }
            })
        }
    }

    fun bindTo(data: T, payloads: List<Any>? = null) {
        this.data = data
        payloads?.let { view.bindTo(data, payloads) } ?: view.bindTo(data)
    }
}
