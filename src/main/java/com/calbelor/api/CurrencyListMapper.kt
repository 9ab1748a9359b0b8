/*
 * Builds one Currency per meta entry, upper-casing its code and taking its rate from ratesMap
 * under the code as received.
 */
package com.calbelor.api

import com.calbelor.api.model.Currency
import com.calbelor.api.proto.CurrencyInfoResponse
import io.reactivex.functions.Function

internal object CurrencyListMapper : Function<CurrencyInfoResponse, List<Currency>> {
    /**
     * getValue throws when a code has no rate, failing the whole list; abbreviation stays null
     * unless hasAbbreviation reports it set.
     */
    override fun apply(response: CurrencyInfoResponse): List<Currency> = response.metaList.map { meta ->
        Currency(
            code = meta.code.toUpperCase(),
            format = meta.format,
            name = meta.name,
            popular = meta.popular,
            sign = meta.sign,
            rate = response.ratesMap.getValue(meta.code),
            abbreviation = meta.abbreviation.takeIf { meta.hasAbbreviation() }?.let { protoAbbreviation ->
                Currency.Abbreviation(
                    divider = protoAbbreviation.divider,
                    suffix = protoAbbreviation.suffix,
                    fractionDigits = protoAbbreviation.fractionDigits
                )
            }
        )
    }
}
