package com.calbelor.utils.recycler

/**
 * Item-view binding contract; payload binding defaults to plain bindTo.
 */
interface ItemView<in T> {
    fun bindTo(data: T) {}
    fun bindTo(data: T, payloads: List<Any>) = bindTo(data)
}
