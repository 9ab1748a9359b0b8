/*
 * Dagger subcomponent that exposes the summarized reviews presenter.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import dagger.Subcomponent

@Subcomponent
interface SummarizedReviewsComponent {

    fun presenter(): SummarizedReviewsPresenter
}
