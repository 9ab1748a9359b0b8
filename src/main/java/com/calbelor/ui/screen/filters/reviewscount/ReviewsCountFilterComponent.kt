/*
 * Dagger graph that yields a ReviewsCountFilterPresenter, drawing outside dependencies from
 * FiltersComponent's exposed provisions.
 */
package com.calbelor.ui.screen.filters.reviewscount

import com.calbelor.ui.screen.filters.FiltersComponent
import dagger.Binds
import dagger.Component

@Component(
    dependencies = [FiltersComponent::class],
    modules = [
        ReviewsCountFilterComponent.ReviewsCountFilterModule::class
    ]
)
interface ReviewsCountFilterComponent {

    fun presenter(): ReviewsCountFilterPresenter

    @dagger.Module
    interface ReviewsCountFilterModule {
        /**
         * Injections of the contract Interactor receive a ReviewsCountFilterInteractor instance.
         */
        @Binds
        fun bindInteractor(interactor: ReviewsCountFilterInteractor): ReviewsCountFilterContract.Interactor
    }
}
