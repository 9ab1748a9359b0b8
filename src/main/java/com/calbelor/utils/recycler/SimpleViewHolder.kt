/*
 * Holds an ItemView and forwards bound data to it. When a relay is given, each click publishes the
 * item that was bound most recently.
 */
package com.calbelor.utils.recycler

import android.support.v7.widget.RecyclerView
import android.view.View

import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener

open class SimpleViewHolder<T: Any, out V>(
    private val view: V,
    relay: PublishRelay<T>? = null
) : RecyclerView.ViewHolder(view) where V : View, V : ItemView<T> {

    private lateinit var data: T

    init {
        relay?.let {
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Reads data at click time, so the relay gets whatever bindTo stored last.
                    relay.accept(data)
                }
            })
        }
    }

    fun bindTo(data: T, payloads: List<Any>? = null) {
        this.data = data
        // Null means a full bind; any list, even empty, goes to the payload overload.
        if (payloads != null) {
            view.bindTo(data, payloads)
        } else {
            view.bindTo(data)
        }
    }
}
