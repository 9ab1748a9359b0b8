/*
 * Builds the list of items for a hotel's detailed reviews screen from the hotel's reviews, its
 * ratings and the currently selected review source (gate). Reviews are grouped into distinct
 * gates, with booking gates sorted first, and the first gate is selected automatically the first
 * time reviews arrive unless the relay already holds one. Any new reviews, ratings or selected
 * gate rebuild the whole list: a header, an optional gate selector, the selected gate's reviews,
 * then a logo and a footer. While gateChanged stays false, the list also carries a scroll index
 * pointing at the review the screen was opened from.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import android.net.Uri
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider
import com.calbelor.api.model.HotelReview.Gate
import com.calbelor.ui.dialog.isBooking
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

class DetailedReviewsInteractor(
    private val valueProvider: ValueProvider,
    private val initialData: ReviewsInitialData,
    private val ratingsRepo: HotelRatingsRepository,
    private val reviewsRepo: HotelReviewsRepository,
    private val deviceInfo: DeviceInfo,
) {
    /**
     * combineLatest emits nothing until this relay holds a gate, which SelectFirstGate supplies
     * from the first reviews emission.
     */
    val selectedGateStream: BehaviorRelay<Gate> = BehaviorRelay.create()
    /**
     * While false, a screen opened from a review scrolls to that review; once true, the scroll
     * index is always 0.
     */
    var gateChanged = false

    fun viewModel(hotelId: Int): Observable<ViewModel> {
        val hotelRatingsData = ratingsRepo.observeHotelRatingsData(hotelId)
        val hotelReviewsData = reviewsRepo.observeHotelReviews(hotelId)
            .map(::prepareHotelReviewsData)
            .doOnNext(SelectFirstGate(interactor = this))
        return Observable.combineLatest(
            hotelReviewsData,
            hotelRatingsData,
            selectedGateStream,
            ViewModelCombiner(interactor = this)
        )
    }

    private fun getLogoUrl(gate: Gate): String {
        val id = gate.id
        val width = valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_width)
        val height = valueProvider.getDimensionPixelSize(R.dimen.hl_review_provider_logo_height)
        // Anchors the logo to the east edge in left-to-right layouts and to the west edge in
        // right-to-left layouts.
        val gravity = if (deviceInfo.isRtl) ImageUrlProvider.Gravity.WEST else ImageUrlProvider.Gravity.EAST
        val gatesFolder = if (deviceInfo.isDarkMode) "hl_gates_night" else "hl_gates"
        return Uri.Builder()
            .scheme("https")
            .authority("pics.avs.io")
            .appendPath(gatesFolder)
            .appendPath(width.toString())
            .appendPath(height.toString())
            .appendPath("$id--${gravity.name.lowercase()}.png")
            .toString()
    }

    private class SelectFirstGate(
        private val interactor: DetailedReviewsInteractor,
    ) : Consumer<HotelReviewsData> {
        override fun accept(data: HotelReviewsData) {
            val gates = data.gates
            // Keeps a gate the user already picked when reviews are emitted again.
            if (!interactor.selectedGateStream.hasValue()) {
                interactor.selectedGateStream.accept(gates.first())
            }
        }
    }

    private class ViewModelCombiner(
        private val interactor: DetailedReviewsInteractor
    ) : Function3<HotelReviewsData, HotelRatingsData, Gate, ViewModel> {

        override fun apply(data: HotelReviewsData, ratings: HotelRatingsData, gate: Gate): ViewModel {
            val items = mutableListOf<ViewModel.Item>()
            items += ViewModel.Item.Header(ratings.summaryData)
            // The selector appears only when there are at least two gates and at least one of them
            // is a booking gate.
            if (data.gates.size > 1) {
                if (data.gates.any { it.isBooking }) {
                    items += ViewModel.Item.GateSelector(data.gates, gate)
                }
            }
            val reviewItems = data.reviews
                .filter { it.gate == gate }
                .map { ViewModel.Item.Review(it) }

            val headerItems = mutableListOf<ViewModel.Item>()
            when {
                gate.isBooking -> headerItems += ViewModel.Item.TrustedGate(interactor.getLogoUrl(gate))
                // With no booking gate present, the first gate's logo is shown even if another
                // gate is selected.
                data.gates.isNotEmpty() && !data.gates.any { it.isBooking } -> {
                    headerItems += ViewModel.Item.TrustedGate(interactor.getLogoUrl(data.gates.first()))
                }
            }
            if (!gate.link.isNullOrEmpty()) {
                headerItems += ViewModel.Item.Footer(gate)
            }

            // Reviews follow the leading items, so the opened review is offset by their count
            val initialScrollIndex = when {
                interactor.initialData is ReviewsInitialData.FromReview && !interactor.gateChanged -> {
                    val reviewIndex = data.reviews.filter { it.gate == gate }.indexOf(interactor.initialData.item)
                    // For example, Header plus GateSelector give items.size 2, so a review at
                    // index 3 of the filtered list scrolls to 5; a review that is not found
                    // scrolls to 0.
                    if (reviewIndex >= 0) items.size + reviewIndex else 0
                }
                else -> 0
            }
            // The TrustedGate and Footer items come after the reviews.
            return ViewModel(items + reviewItems + headerItems, initialScrollIndex)
        }
    }

    private data class HotelReviewsData(val reviews: List<HotelReview>, val gates: List<Gate>)

    private fun prepareHotelReviewsData(reviews: List<HotelReview>): HotelReviewsData {
        /**
         * Sorting on a Boolean in descending order puts booking gates first and keeps first-seen
         * order within each group, so gates [A, B(booking), C] become [B, A, C].
         */
        val gates = reviews.distinctBy(HotelReview::gate).map(HotelReview::gate).sortedByDescending(Gate::isBooking)
        return HotelReviewsData(reviews, gates)
    }
}
