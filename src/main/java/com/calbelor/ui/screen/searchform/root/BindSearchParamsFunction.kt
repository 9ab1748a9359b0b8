/*
 * Passes each search params value it receives straight to the view's bindTo.
 */
package com.calbelor.ui.screen.searchform.root

import com.calbelor.sdk.model.SearchParams

class BindSearchParamsFunction(
    private val view: RootSearchFormMvpView
) : (SearchParams) -> Unit {
    override fun invoke(searchParams: SearchParams) {
        view.bindTo(searchParams)
    }
}
