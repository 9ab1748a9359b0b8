package com.calbelor.core.search.priceformatter

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo

class CurrencySignFormatterImpl(
        private val buildInfo: BuildInfo,
        private val profilePreferences: ProfilePreferences,
        private val currencyRepository: CurrencyRepository
) : CurrencySignFormatter {

    override fun getSign(currency: String, useCurrency: Boolean): String {
        // In app types other than CALBELOR, when useCurrency is false, the profile currency is
        // used instead of the given one.
        val resultCurrency = if (buildInfo.appType != BuildInfo.AppType.CALBELOR && !useCurrency) {
            currencyRepository.getCurrency(profilePreferences.currency.get())
        } else {
            currencyRepository.getCurrency(currency)
        }

        // Falls back to "$" when the currency is unknown or its sign is not a single character.
        return resultCurrency?.sign?.takeIf { it.length == 1 } ?: "$"
    }
}
