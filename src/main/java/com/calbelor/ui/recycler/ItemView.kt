package com.calbelor.ui.recycler

/**
 * By default the payload overload ignores payloads and the plain overload does nothing.
 */
interface ItemView<T> {
    fun bindTo(model: T) = Unit
    fun bindTo(model: T, payloads: List<Any>) = bindTo(model)
}
