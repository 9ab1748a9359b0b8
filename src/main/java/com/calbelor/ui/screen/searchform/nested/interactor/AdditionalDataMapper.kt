package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.sdk.model.params.AdditionalData
import io.reactivex.functions.Function

class AdditionalDataMapper(
    private val interactor: SearchFormDataInteractor
) : Function<String, AdditionalData> {
    /**
     * Keeps the other fields of the current additional data and replaces only the currency.
     */
    override fun apply(comment: String): AdditionalData {
        return interactor.searchParams.additionalData.copy(currency = comment)
    }
}
