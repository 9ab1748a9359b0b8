package com.calbelor.ui.screen.filters.price

import android.graphics.PointF
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.util.SerializableRange
import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.PriceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.Initialized
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.NotInitialized
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.PriceRangeLabel
import com.calbelor.ui.screen.filters.price.chart.PriceGraphCalculator
import com.calbelor.ui.screen.filters.price.chart.PriceSliderCalculator
import com.calbelor.ui.screen.filters.price.chart.SliderCalculator.RoundingRule.CEIL
import com.calbelor.ui.screen.filters.price.chart.SliderCalculator.RoundingRule.FLOOR
import com.calbelor.utils.DisplayPriceConverter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

open class PriceFilterInteractor(
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val priceFormatter: PriceFormatter,
    private val currencySignFormatter: CurrencySignFormatter,
    private val profilePreferences: ProfilePreferences
) : PriceFilterContract.Interactor {

    private val viewModelRelay = PublishRelay.create<PriceFilterViewModel>()
    private val priceGraphCalculator = PriceGraphCalculator()
    /**
     * Throws IllegalStateException if the search stream holds no value yet, so this interactor
     * must be built only after a search has started.
     */
    private val numNights = checkNotNull(searchRepository.searchStream.value).initialData.searchParams.calendarData.nightsCount
    private val currency = checkNotNull(searchRepository.searchStream.value).initialData.searchParams.additionalData.currency
    private val priceFilter = checkNotNull(filtersRepository.filters).priceFilter
    /**
     * Both lateinit fields are set only in the Results-and-AVAILABLE branch of viewModel(). The
     * slider callbacks throw UninitializedPropertyAccessException if they arrive before that.
     */
    private lateinit var priceSliderCalculator: PriceSliderCalculator
    private lateinit var displayPriceConverter: DisplayPriceConverter

    override fun viewModel(): Observable<PriceFilterViewModel> {
        // The relay's label and re-emitted states are merged with the combined stream, so one
        // subscriber gets both.
        return viewModelRelay.mergeWith(Observable.combineLatest(
            searchRepository.searchStream,
            filtersRepository.priceFilterDataStream,
            profilePreferences.totalPricePerNight.asObservable(),
            Function3 { search: Search, priceFilterDataStream: List<Double>, isPricePerNight: Boolean ->
                if ((search is Search.Results) && priceFilter.state == AVAILABLE) {
                    // Rebuilt on every emission because the per-night preference can change while
                    // the screen is open.
                    displayPriceConverter = DisplayPriceConverter(isPricePerNight, numNights)
                    priceSliderCalculator = PriceSliderCalculator(
                        displayPriceConverter.displayPrices(
                            search.hotels.flatMap(GodHotel::offers).map(Proposal::price)
                        )
                    )
                    createInitializedViewModel(
                        checkNotNull(priceFilter.params).priceRange,
                        priceFilterDataStream
                    )
                } else {
                    // The placeholder label is the sign, a no-break space, an en dash, a no-break
                    // space, then the sign four times. The slider is enabled only while results
                    // exist but the search is still running.
                    NotInitialized(
                        priceRangeFormatted = currencySignFormatter.getSign(currency).let { sign ->
                            StringBuilder("$sign\u00A0\u2013\u00A0").apply { repeat(4) { append(sign) } }.toString()
                        },
                        chartPoints = STUB_CHART_POINTS,
                        isLoading = search is Search.Results && !search.isFinal
                    )
                }
            })
        )
    }

    @Suppress("SameParameterValue")
    private fun createInitializedViewModel(
        priceRange: ClosedRange<Double>,
        allPrices: List<Double>
    ): PriceFilterViewModel {
        val displayPrices = displayPriceConverter.displayPrices(allPrices)
        val displayPriceRange =
            displayPriceConverter.displayPrice(priceRange.start)..displayPriceConverter.displayPrice(priceRange.endInclusive)
        val priceRangeLabel = format(priceFormatter, displayPriceRange)
        val sliderRange = priceSliderCalculator.sliderValue(displayPriceRange.start)..priceSliderCalculator.sliderValue(displayPriceRange.endInclusive)
        // Chart heights: number of prices per slider step weighted by step density, framed by zero points
        val graphPoints: List<Float> = if (displayPrices.isEmpty()) {
            emptyList()
        } else {
            // Thirty slider positions, 1/30 to 30/30; position 0 is never sampled.
            val stepPrices = (1 until 31).map { step -> step / 30f }
                .map { position -> priceSliderCalculator.priceValue(position.toDouble()).toFloat() }
            val graph = ArrayList<Float>(stepPrices.size)
            graph.add(0f)
            val sortedPrices = displayPrices.sorted()
            val pricesUpToStep = ArrayList<Int>(stepPrices.size)
            var lowIndex = 0
            // Starts at 1, so pricesUpToStep gets 29 counts. The chart is 29 bars plus a zero
            // point at each end, 31 points in all.
            for (i in 1 until stepPrices.size) {
                // The threshold is truncated to a whole price before comparing.
                val threshold = stepPrices[i].toInt().toDouble()
                var highIndex = sortedPrices.size
                // The search resumes from the previous step's count, which relies on thresholds
                // not decreasing across steps.
                var midIndex = lowIndex
                // Binary search for the count of prices up to the threshold, continuing from the previous step
                while (true) {
                    if (lowIndex == highIndex) {
                        lowIndex = midIndex
                        break
                    }
                    midIndex = (highIndex + lowIndex) / 2
                    if (sortedPrices[midIndex] > threshold) {
                        highIndex = midIndex
                    } else {
                        lowIndex = midIndex
                    }
                    if (highIndex - lowIndex != 1) {
                        continue
                    }
                    // If the remaining candidate is within the threshold it is counted too, so the
                    // count becomes highIndex.
                    if (!(sortedPrices[lowIndex] > threshold)) {
                        lowIndex = highIndex
                    }
                    break
                }
                pricesUpToStep.add(lowIndex)
            }
            val pricesPerStep = ArrayList<Int>()
            for (i in pricesUpToStep.indices) {
                // The first entry holds every price up to the first threshold; later entries hold
                // only the prices added since the previous step.
                pricesPerStep.add(if (i > 0) pricesUpToStep[i] - pricesUpToStep[i - 1] else pricesUpToStep[i])
            }
            for (i in 1 until stepPrices.size) {
                val previousPrice = stepPrices[i - 1]
                val price = stepPrices[i]
                // Raising to the power 1.0 leaves the value unchanged. Narrow steps get taller
                // bars, e.g. a step 50 wide gives density 2, and 3 prices in it give a height of
                // 6. Equal step prices give 0 instead of dividing by zero.
                val density = if (previousPrice == price) 0f else Math.pow((100f / (price - previousPrice)).toDouble(), 1.0).toFloat()
                graph.add(density * pricesPerStep[i - 1])
            }
            graph.add(0f)
            graph
        }
        return Initialized(
            priceFilter.isEnabled,
            priceRangeLabel,
            sliderRange,
            graphPoints.mapIndexed { index, value -> PointF(index.toFloat(), value) }
        )
    }

    override fun changePriceRangeTracking(sliderRange: ClosedFloatingPointRange<Double>) {
        viewModelRelay.accept(
            PriceRangeLabel(
                priceRangeFormatted = format(priceFormatter, priceRange(priceSliderCalculator, sliderRange))
            )
        )
    }

    /**
     * The start is rounded with FLOOR and the end with CEIL, so the price range spans the whole
     * slider selection.
     */
    private fun priceRange(priceSliderCalculator: PriceSliderCalculator, range: ClosedFloatingPointRange<Double>): ClosedFloatingPointRange<Double> {
        val startPrice = priceSliderCalculator.priceValue(range.start, FLOOR)
        val endPrice = priceSliderCalculator.priceValue(range.endInclusive, CEIL)
        return startPrice..endPrice
    }

    override fun changeSliderRange(sliderRange: ClosedFloatingPointRange<Double>) {
        changePriceRange(
            newRange = priceRange(priceSliderCalculator, sliderRange).run {
                // Slider prices are display prices, and the filter stores totals. Per night,
                // 100..200 over 3 nights is stored as 300..600.
                if (displayPriceConverter.displayPricePerNight) {
                    start * displayPriceConverter.numNights..endInclusive * displayPriceConverter.numNights
                } else {
                    this
                }
            },
            filteredPrices = filtersRepository.priceFilterDataStream.value ?: emptyList(),
            prevRange = checkNotNull(priceFilter.params).priceRange
        )
    }

    open fun changePriceRange(
        filteredPrices: List<Double>,
        prevRange: ClosedRange<Double>,
        newRange: ClosedFloatingPointRange<Double>
    ) {
        // An unchanged range pushes the state directly. A changed range is only written to params.
        if (prevRange == SerializableRange(newRange.start, newRange.endInclusive)) {
            viewModelRelay.accept(createInitializedViewModel(newRange, filteredPrices))
        }
        priceFilter.params = PriceFilter.Params(SerializableRange(newRange.start, newRange.endInclusive))
    }

    override fun resetPriceFilter() {
        priceFilter.reset()
    }

    @Suppress("SameParameterValue")
    private fun format(formatter: PriceFormatter, range: ClosedFloatingPointRange<Double>): String {
        return formatter.format(range.start, currency) + " \u2013\u00A0" + formatter.format(range.endInclusive, currency)
    }

    companion object {

        //@formatter:off
        @Deprecated("Placeholder chart shown before prices are available")
        private val STUB_CHART_POINTS = listOf(
            PointF(0f, 0f), PointF(1f, 5f), PointF(2f, 3f),
            PointF(3f, 3f), PointF(4f, 7f), PointF(5f, 2f),
            PointF(6f, 1f), PointF(7f, 0f)
        )
        //@formatter:on
    }
}
