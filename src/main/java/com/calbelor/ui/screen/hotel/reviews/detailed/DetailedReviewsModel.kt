/*
 * Describes a detailed-reviews screen as a flat list of typed rows plus a starting position, along
 * with the user actions those rows can raise.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.api.model.HotelReview
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData

object DetailedReviewsModel {

    data class ViewModel(
        val items: List<Item>,
        val initialPosition: Int
    ) {
        sealed class Item {
            data class Header(val summaryData: HotelRatingsData.SummaryData) : Item()

            data class GateSelector(
                val gates: List<HotelReview.Gate>,
                val selectedGate: HotelReview.Gate
            ) : Item()

            data class TrustedGate(val logoUrl: String) : Item()

            /**
             * The fully qualified name is needed because the imported HotelReview from the api
             * model is a different type.
             */
            data class Review(val review: com.calbelor.ui.screen.hotel.repo.entity.HotelReview) : Item()

            data class Footer(val gate: HotelReview.Gate) : Item()
        }
    }

    sealed class ScreenAction {

        /**
         * Carries the whole selector, so a handler sees every available gate and the current one.
         */
        data class OnGateLabelClick(val data: ViewModel.Item.GateSelector) : ScreenAction()

        data class OnGateReviewsClick(val gate: HotelReview.Gate) : ScreenAction()

        /**
         * The link may be null.
         */
        data class OnLogoClick(val gate: HotelReview.Gate, val link: String?) : ScreenAction()
    }
}
