/*
 * Applies a minimum rating for the results-list card, lowering it to the best rating present when
 * no currently filtered hotel reaches it, and announces each such lowering as an Adjustment.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.rating.RatingFilterInteractor
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class RatingFilterCardInteractor(
    searchRepository: SearchRepository,
    val filtersRepository: FiltersRepository,
    filters: Filters
) : RatingFilterInteractor(filters, searchRepository), RatingFilterCardContract.Interactor {

    /**
     * A PublishRelay replays nothing, so only observers subscribed at emission time see an
     * adjustment.
     */
    val adjustmentsStream = PublishRelay.create<RatingFilterCardInteractor.Adjustment>()

    data class Adjustment(val rating: Int)

    override fun observeAdjustments(): Observable<Adjustment> = adjustmentsStream

    override fun changeMinRating(minRating: Int) {
        // For example, with ratings 60, 72 and 85, a request of 90 emits Adjustment(85) and
        // applies 85, while 80 is applied unchanged. A null or empty list also applies the request
        // as is.
        filtersRepository.filteredAndSortedHotelsStream.value
            ?.let { filteredHotels ->
                // No hotel reaches the requested rating: fall back to the best rating available
                if (filteredHotels.isNotEmpty() && filteredHotels.none { it.hotel.rating >= minRating }) {
                    val maxRating = filteredHotels.maxBy { it.hotel.rating }?.hotel?.rating ?: 0
                    adjustmentsStream.accept(
                        RatingFilterCardInteractor.Adjustment(
                            rating = maxRating
                        )
                    )
                    super.changeMinRating(maxRating)
                    // Skips the super call below, so the original request is not applied after the
                    // fallback.
                    return
                }
            }

        super.changeMinRating(minRating)
    }
}
