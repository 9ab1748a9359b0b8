/*
 * Dagger module that injects RatingFilterInteractor wherever RatingFilterContract.Interactor is
 * requested in the rating filter graph.
 */
package com.calbelor.ui.screen.filters.rating

import dagger.Binds
import dagger.Module

@Module
internal interface RatingFilterModule {

    @Binds
    fun bindInteractor(interactor: RatingFilterInteractor): RatingFilterContract.Interactor
}
