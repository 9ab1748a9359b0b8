/*
 * Dagger module that injects PriceFilterInteractor wherever PriceFilterContract.Interactor is
 * requested in the price filter graph.
 */
package com.calbelor.ui.screen.filters.price

import dagger.Binds
import dagger.Module

@Module
internal interface PriceFilterModule {

    @Binds
    fun bindInteractor(interactor: PriceFilterInteractor): PriceFilterContract.Interactor
}
