/*
 * Dagger module binding three search interfaces to their implementations: the progress bar
 * interactor, the price formatter and the currency sign formatter. As @Binds methods in an
 * interface they contain no code, and Dagger supplies each Impl wherever its interface is
 * injected.
 */
package com.calbelor.core.search.di

import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.CurrencySignFormatterImpl
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.core.search.priceformatter.PriceFormatterImpl
import com.calbelor.core.search.progress.SearchProgressBarInteractor
import com.calbelor.core.search.progress.SearchProgressBarInteractorImpl
import dagger.Binds
import dagger.Module

@Module
interface CoreSearchModule {
    @Binds
    fun bindSearchProgressBarInteractor(impl: SearchProgressBarInteractorImpl): SearchProgressBarInteractor

    @Binds
    fun bindPriceFormatter(impl: PriceFormatterImpl): PriceFormatter

    @Binds
    fun bindCurrencySignFormatter(impl: CurrencySignFormatterImpl): CurrencySignFormatter
}
