/*
 * Callback that forwards each received list unchanged into the wrapped PublishRelay.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.jakewharton.rxrelay2.PublishRelay

internal class ListRelayAccept(
    private val relay: PublishRelay<List<Any>>
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) = relay.accept(p1)

}
