/*
 * Holds an item view and forwards bound data to it. When a click relay is given, clicks on the
 * view publish the most recently bound item.
 */
package com.calbelor.ui.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.ui.util.MonkeySafeClickListener

open class SimpleViewHolder<T : Any, out V>(
    private val view: V,
    clickRelay: PublishRelay<T>? = null)
    : RecyclerView.ViewHolder(view)
        where V : View, V : ItemView<in T> {

    private lateinit var data: T

    init {
        clickRelay?.let {
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // data is lateinit, so this relies on bindTo having run before the first
                    // click.
                    clickRelay.accept(data)
                }
            })
        }
    }

    fun bindTo(data: T, payloads: List<Any>? = null) {
        this.data = data

        // Any non-null payload list, even an empty one, takes the payload bind; only null falls
        // back to the full bind.
        payloads?.let {
            view.bindTo(data, it)
        } ?: view.bindTo(data)
    }
}
