/*
 * Callback that pushes each Unit it receives into the wrapped PublishRelay.
 */
package com.calbelor.ui.screen.search.list.interactor

import com.jakewharton.rxrelay2.PublishRelay

internal class UnitRelayAcceptOther(
    private val relay: PublishRelay<Unit>
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) = relay.accept(p1)

}
