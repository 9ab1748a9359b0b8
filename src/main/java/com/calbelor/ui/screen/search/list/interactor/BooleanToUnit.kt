/*
 * Rx map function that drops the Boolean and returns Unit.
 */
package com.calbelor.ui.screen.search.list.interactor

import io.reactivex.functions.Function

internal object BooleanToUnit : Function<Boolean, Unit> {
    override fun apply(t: Boolean) {}
}
