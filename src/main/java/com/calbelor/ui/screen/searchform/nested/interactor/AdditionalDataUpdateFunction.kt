/*
 * Replaces only the interactor's additional data, stamps the current time, and publishes the new
 * params on its relay. Unlike the interactor's own updateData, it never writes to preferences.
 */
package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.sdk.model.params.AdditionalData

class AdditionalDataUpdateFunction(
    private val interactor: SearchFormDataInteractor
) : (AdditionalData) -> Unit {
    override fun invoke(additionalData: AdditionalData) {
        interactor.searchParams = interactor.searchParams.copy(
            additionalData = additionalData,
            lastUpdateTimestamp = System.currentTimeMillis()
        )
        interactor.dataRelay.accept(interactor.searchParams)
    }
}
