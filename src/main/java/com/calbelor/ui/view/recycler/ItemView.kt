/*
 * Item binding contract; the payload bind defaults to the full bind.
 */
package com.calbelor.ui.view.recycler

interface ItemView<in T> {
    fun bindTo(model: T) = Unit
    fun bindTo(model: T, payloads: List<Any>) = bindTo(model)
}
