/*
 * Rx map function that discards the Int and returns Unit.
 */
package com.calbelor.ui.screen.search.list.interactor

import io.reactivex.functions.Function

internal object IntegerToUnit : Function<Int, Unit> {
    override fun apply(t: Int) = Unit
}
