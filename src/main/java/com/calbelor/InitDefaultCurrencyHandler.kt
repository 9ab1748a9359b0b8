/*
 * Sets the profile currency to the code of the first received currency, but only when neither a
 * currency nor search params are already stored.
 */
package com.calbelor

import com.calbelor.api.model.Currency
import io.reactivex.functions.Consumer

internal class InitDefaultCurrencyHandler(
    private val delegate: CalbelorActivityDelegate
) : Consumer<List<Currency>> {

    override fun accept(currencies: List<Currency>) {
        if (!delegate.profilePreferences.currency.isSet() && !delegate.searchPreferences.searchParams.isSet()) {
            delegate.profilePreferences.currency.set(currencies.first().code)
        }
    }
}
