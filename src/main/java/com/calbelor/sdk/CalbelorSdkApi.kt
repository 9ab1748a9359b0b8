package com.calbelor.sdk

/**
 * The SDK's public surface. CalbelorSdkComponent implements it for callers.
 */
interface CalbelorSdkApi {

    fun searchRepository(): SearchRepository

    fun searchPreferences(): SearchPreferences

    fun currencyRepository(): CurrencyRepository
}
