/*
 * Keeps the price filter from landing on a range that contains none of the filtered prices. A
 * range with a price inside it, or any range when there are no prices, passes straight to the
 * inherited changePriceRange. Otherwise the moved bound is stretched toward nearby prices, an
 * Adjustment is published on adjustmentsStream, and the stretched range goes to the inherited
 * method.
 */
package com.calbelor.ui.screen.search.list.card.price

import cyvatix.common.navigation.maxSmallerThan
import cyvatix.common.navigation.minBiggerThan
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.price.PriceFilterInteractor
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

class PriceFilterCardInteractor(
    searchRepository: SearchRepository,
    filtersRepository: FiltersRepository,
    priceFormatter: PriceFormatter,
    currencySignFormatter: CurrencySignFormatter,
    profilePreferences: ProfilePreferences,
) : PriceFilterInteractor(searchRepository, filtersRepository, priceFormatter, currencySignFormatter, profilePreferences), PriceFilterCardContract.Interactor {

    /**
     * A relay never errors or completes and keeps no history, so observers only see adjustments
     * emitted after they subscribe.
     */
    val adjustmentsStream = PublishRelay.create<Adjustment>()

    data class Adjustment(
        val changedSegment: Segment,
        val adjustedRange: ClosedFloatingPointRange<Double>,
        val priceRange: ClosedFloatingPointRange<Double>
    ) {
        enum class Segment { START, END, BOTH, NONE }
    }

    override fun changePriceRange(filteredPrices: List<Double>, prevRange: ClosedRange<Double>, newRange: ClosedFloatingPointRange<Double>) {
        if (filteredPrices.isEmpty() || filteredPrices.any { it in newRange }) {
            super.changePriceRange(filteredPrices, prevRange, newRange)
            return
        }
        // No price lies inside the new range: widen the moved bound(s) to the nearest available prices
        val changedSegment = when {
            // The bounds that differ from prevRange pick the case; NONE, where both bounds are
            // unchanged, falls to the same branch as BOTH.
            prevRange.start != newRange.start && prevRange.endInclusive == newRange.endInclusive -> Adjustment.Segment.START
            prevRange.start == newRange.start && prevRange.endInclusive != newRange.endInclusive -> Adjustment.Segment.END
            prevRange.start != newRange.start && prevRange.endInclusive != newRange.endInclusive -> Adjustment.Segment.BOTH
            else -> Adjustment.Segment.NONE
        }
        val adjustedRange = when (changedSegment) {
            Adjustment.Segment.START -> {
                val end = newRange.endInclusive
                // The end stays and the start becomes maxSmallerThan(end), or end itself on null;
                // e.g. with prices 100 and 300 and the range moved to 150..200, if that call
                // yields 100 the result is 100..200.
                val start = filteredPrices.maxSmallerThan(end) ?: end
                start..end
            }
            Adjustment.Segment.END -> {
                val start = newRange.start
                val end = filteredPrices.minBiggerThan(start) ?: start
                start..end
            }
            else -> {
                // Each bound is nudged 0.001 inward before its lookup and falls back to itself on
                // null.
                val start = filteredPrices.maxSmallerThan(newRange.start + 0.001) ?: newRange.start
                val end = filteredPrices.minBiggerThan(newRange.endInclusive - 0.001) ?: newRange.endInclusive
                start..end
            }
        }
        val sortedPrices = filteredPrices.sorted()
        // Span of all filtered prices, e.g. 300, 100 and 200 give 100..300.
        val priceRange = (sortedPrices.firstOrNull() ?: 0.0)..(sortedPrices.lastOrNull() ?: 0.0)
        adjustmentsStream.accept(Adjustment(changedSegment, adjustedRange, priceRange))
        super.changePriceRange(filteredPrices, prevRange, adjustedRange)
    }

    override fun observeAdjustments(): Observable<Adjustment> = adjustmentsStream
}
