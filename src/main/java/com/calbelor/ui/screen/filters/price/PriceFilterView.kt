/*
 * Drives a price filter panel made of a histogram chart, a two-thumb range slider and a clickable
 * range label, and hands user input to its presenter as Rx streams. Slider drags move the chart
 * selection straight away and publish each intermediate range on the tracking relay, while the
 * slider's value-changed callback feeds the change relay. The presenter sends state back through
 * bindTo, which switches the whole panel between a disabled look and an enabled one, including the
 * chart, slider, shimmer and the view's own enabled flag.
 */
package com.calbelor.ui.screen.filters.price

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.view.ViewCompat

import cyvatix.common.mvp.view.layout.MvpFrameLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout

import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.Initialized
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.NotInitialized
import com.calbelor.ui.screen.filters.price.PriceFilterViewModel.PriceRangeLabel
import com.calbelor.ui.screen.filters.price.chart.ChartView
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar

import io.reactivex.Observable

import kotlin.ranges.ClosedFloatingPointRange

open class PriceFilterView(
    context: Context,
    attrs: AttributeSet,
) : MvpFrameLayout(context, attrs),
    PriceFilterContract.View {

    // the first chart data is set without animation
    private var animationsEnabled = false

    /**
     * PublishRelay never terminates and has no replay, so a subscriber only sees ranges emitted
     * after it subscribes.
     */
    private val priceRangeChangesStream = PublishRelay.create<ClosedFloatingPointRange<Double>>()
    /**
     * Emits on every tracking callback during a drag, so it can fire many times per gesture.
     */
    private val priceRangeChangesTrackingStream = PublishRelay.create<ClosedFloatingPointRange<Double>>()

    /**
     * These getters call findViewById on each access instead of caching, so they only work once
     * the layout has been inflated into this view.
     */
    private val priceSeekBar: OldRangeSeekBar
        get() = findViewById(R.id.priceSeekBar)

    private val priceChartView: ChartView
        get() = findViewById(R.id.priceChartView)

    private val priceRangeView: FilterLabelView
        get() = findViewById(R.id.priceRangeView)

    private val shimmerLayout: ShimmerLayout
        get() = findViewById(R.id.shimmerLayout)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The slider runs on a normalized 0.0 to 1.0 span, so ranges sent on both relays are
        // fractions of this span, not prices.
        priceSeekBar.setRangeValues(0.0, 1.0)
        priceSeekBar.setOnRangeSeekBarChangeListener(
            object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
                override fun onRangeSeekBarValuesChanged(
                    bar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double,
                ) {
                    priceRangeChangesStream.accept(minValue..maxValue)
                }

                override fun onRangeSeekBarTracking(
                    rangeSeekBar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double,
                ) {
                    // The two thumbs can cross while dragging, so the values are ordered first.
                    // For example, min 0.7 and max 0.3 give 0.3..0.7 instead of an empty range.
                    val start = minValue.coerceAtMost(maxValue)
                    val endInclusive = minValue.coerceAtLeast(maxValue)
                    val priceRange = start..endInclusive
                    // The chart highlight is updated here directly, so it follows the finger
                    // without a presenter round trip.
                    priceChartView.setSelection(priceRange)
                    priceRangeChangesTrackingStream.accept(priceRange)
                }

                override fun onStopTrackingTouch() = Unit
            },
        )
    }

    override fun onInterceptTouchEvent(event: MotionEvent?) : Boolean {
        // While disabled (NotInitialized state), each touch gesture shows the hint toast once, on
        // its down event. The intercept decision itself is still left to the superclass.
        if (!isEnabled && event?.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT,
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun priceLabelClicks(): Observable<Unit> = priceRangeView.observeClicks()

    override fun priceRangeChanges(): Observable<ClosedFloatingPointRange<Double>> = priceRangeChangesStream

    override fun priceRangeTrackingChanges(): Observable<ClosedFloatingPointRange<Double>> =
        priceRangeChangesTrackingStream

    /**
     * Pulls its dependencies from the singleton component instances and builds a new interactor on
     * each call.
     */
    override fun createPresenter(): PriceFilterPresenter<PriceFilterContract.View> {
        val appComponent = ApplicationComponent.instance
        val profileApi = CoreProfileComponent.instance
        val utilsApi = CoreUtilsComponent.instance
        val filtersApi = CoreFiltersComponent.instance
        val calbelorApi = CalbelorSdkComponent.instance
        val searchApi = CoreSearchComponent.instance
        return PriceFilterPresenter(
            interactor = PriceFilterInteractor(
                searchRepository = calbelorApi.searchRepository(),
                filtersRepository = filtersApi.filtersRepository(),
                priceFormatter = searchApi.priceFormatter(),
                currencySignFormatter = searchApi.currencySignFormatter(),
                profilePreferences = profileApi.profilePreferences(),
            ),
            rxSchedulers = utilsApi.rxSchedulers(),
        )
    }

    /**
     * Renders one presenter state. PriceRangeLabel changes only the label text and leaves the
     * slider, chart and enabled state as they were.
     */
    override fun bindTo(viewModel: PriceFilterViewModel) {
        when (viewModel) {
            is PriceRangeLabel -> {
                priceRangeView.setText(viewModel.priceRangeFormatted)
            }

            is NotInitialized -> {
                priceRangeView.setText(viewModel.priceRangeFormatted)
                priceRangeView.isChecked = false
                // The slider is disabled but its thumbs are not moved, so they keep any earlier
                // position until the next Initialized state.
                priceSeekBar.isEnabled = false

                priceChartView.setData(viewModel.chartPoints)
                // A zero-width selection clears the chart highlight while the data is still shown.
                priceChartView.setSelection(0.0..0.0)
                priceChartView.isEnabled = false

                shimmerLayout.isActive = viewModel.isLoading
                shimmerLayout.alpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
                // Disabling the whole view makes onInterceptTouchEvent show the hint toast on each
                // new touch.
                isEnabled = false
            }

            is Initialized -> {
                priceRangeView.setText(viewModel.priceRangeFormatted)
                priceRangeView.isChecked = viewModel.isEnabled

                // Thumb positions can only be set once the slider has a size. If it has not been
                // laid out yet, or a new layout is pending, a one-shot layout listener applies the
                // range after the next layout pass. The listener removes itself first, so later
                // layouts do not overwrite the user's selection.
                if (ViewCompat.isLaidOut(priceSeekBar) && !priceSeekBar.isLayoutRequested) {
                    priceSeekBar.setSelectedMinValue(viewModel.sliderRange.start)
                    priceSeekBar.setSelectedMaxValue(viewModel.sliderRange.endInclusive)
                } else {
                    priceSeekBar.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                priceSeekBar.setSelectedMinValue(viewModel.sliderRange.start)
                                priceSeekBar.setSelectedMaxValue(viewModel.sliderRange.endInclusive)
                            }
                        },
                    )
                }
                priceSeekBar.isEnabled = true

                // The flag turns on after the first Initialized bind and is never reset, so a
                // later NotInitialized state does not bring back the unanimated first render.
                if (animationsEnabled) {
                    priceChartView.setDataAnimated(viewModel.chartPoints)
                } else {
                    priceChartView.setData(viewModel.chartPoints)
                    animationsEnabled = true
                }
                // The chart highlight is set from the same range as the slider, so both show the
                // same selection.
                priceChartView.setSelection(viewModel.sliderRange)
                priceChartView.isEnabled = true

                shimmerLayout.isActive = false
                // The alpha is read from a dimension resource as a float, which matches the
                // disabled-alpha lookup in the NotInitialized branch.
                shimmerLayout.alpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)
                isEnabled = true
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false, so the caller adds it to the parent. The cast
     * needs the layout's root element to be a PriceFilterView.
     */
    companion object {
        /**
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, shimmerAnimator: ValueAnimator): PriceFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_price, parent, false) as PriceFilterView)
                .also {
                    // This runs after inflation, so onFinishInflate has already wired up the
                    // slider listener by the time the animator is set.
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
