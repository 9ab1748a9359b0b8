/*
 * Picks a one-character currency sign for display. For the CALBELOR app type, or when the caller
 * asks for the local currency, it uses the given code; otherwise it uses the currency saved in app
 * preferences. Both are looked up through CurrenciesRepository.
 */
package com.calbelor.common.currency

import com.calbelor.api.model.Currency
import com.calbelor.preferences.AppPreferences
import com.calbelor.utils.BuildInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrencySignFormatter @Inject constructor(
    private val buildInfo: BuildInfo,
    private val appPreferences: AppPreferences,
    private val currenciesRepository: CurrenciesRepository
) {

    fun getSign(currency: String, useLocalCurrency: Boolean = false): String {
        // Falls back to "$" when the currency is not found, its sign is null, or its sign is not
        // exactly one character long.
        val sign = when {
            buildInfo.appType == BuildInfo.AppType.CALBELOR || useLocalCurrency -> {
                getSourceCurrencySign(currency)
            }
            else -> {
                getAppCurrencySign()
            }
        }?.sign?.takeIf { it.length == 1 } ?: "$"

        return sign
    }

    private fun getSourceCurrencySign(currency: String): Currency? {
        return currenciesRepository.getCurrency(currency)
    }

    private fun getAppCurrencySign(): Currency? {
        val currencyCode = appPreferences.currency.get()
        return currenciesRepository.getCurrency(currencyCode)
    }
}
