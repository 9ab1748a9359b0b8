/*
 * Declares the reviews screen's dependency component, which hands out the presenter, the hotel
 * router and the sub-components for the summarized and detailed tabs; its Builder takes a
 * ReviewsDataModule carrying the initial data before build.
 */
package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsComponent
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsComponent

interface ReviewsComponent {

    fun presenter(): ReviewsPresenter

    fun router(): HotelScreenRouter

    fun summarizedReviewsComponent(): SummarizedReviewsComponent

    fun detailedReviewsComponent(): DetailedReviewsComponent

    interface Builder
 {
        fun reviewsDataModule(module: ReviewsDataModule): Builder

        fun build(): ReviewsComponent
    }
    class ReviewsDataModule(@JvmField val initialData: ReviewsInitialData)
}
