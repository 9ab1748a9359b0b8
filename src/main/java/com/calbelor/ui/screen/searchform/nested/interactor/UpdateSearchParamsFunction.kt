/*
 * Replaces the interactor's whole params with the given ones and publishes them. It leaves the
 * timestamp as is and skips preferences.
 */
package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.sdk.model.SearchParams

class UpdateSearchParamsFunction(
    private val interactor: SearchFormDataInteractor
) : (SearchParams) -> Unit {
    override fun invoke(searchParams: SearchParams) {
        interactor.searchParams = searchParams
        interactor.dataRelay.accept(searchParams)
    }
}
