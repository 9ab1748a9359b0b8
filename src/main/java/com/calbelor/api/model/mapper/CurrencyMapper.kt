/*
 * Builds a currency from its metadata plus a table of rates.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.Currency
import com.calbelor.api.proto.CurrencyMeta

object CurrencyMapper {
    /**
     * The rate is looked up by the code before it is upper-cased, and getValue throws
     * NoSuchElementException when that code has no rate. A missing abbreviation becomes null.
     */
    fun map(proto: CurrencyMeta, rates: Map<String, Float>) = Currency(
        code = proto.code.toUpperCase(),
        format = proto.format,
        name = proto.name,
        popular = proto.popular,
        sign = proto.sign,
        rate = rates.getValue(proto.code),
        abbreviation = if (proto.hasAbbreviation()) proto.abbreviation.let {
            Currency.Abbreviation(
                divider = it.divider,
                suffix = it.suffix,
                fractionDigits = it.fractionDigits
            )
        } else null
    )
}
