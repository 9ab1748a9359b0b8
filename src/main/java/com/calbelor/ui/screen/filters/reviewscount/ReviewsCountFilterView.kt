/*
 * A filter row with a two-thumb seek bar and a label that shows a reviews-count range. Seek bar
 * drags and releases feed two relays that the presenter reads, and the presenter sends view models
 * back through bindTo. A NotInitialized model dims and disables the row, and a FilterModel enables
 * it again and moves the thumbs. A TrackingModel only rewrites the label. The presenter is built
 * from the component that create assigns right after inflation, so that assignment must happen
 * before the row is attached.
 */
package com.calbelor.ui.screen.filters.reviewscount

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.utils.kotlin.format
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar
import io.reactivex.Observable
import java.util.Objects
import kotlin.ranges.ClosedFloatingPointRange

class ReviewsCountFilterView(
    context: Context,
    attrs: AttributeSet,
) : MvpConstraintLayout(context, attrs), ReviewsCountFilterContract.View {

    /**
     * The row uses these two opacities for its dimmed and normal states, and reads both from
     * dimension resources.
     */
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    /**
     * PublishRelay does not replay, so a release that comes before the presenter subscribes is
     * lost, and it never ends the stream with an error.
     */
    private val sliderRangeChanges: PublishRelay<ClosedFloatingPointRange<Double>> = PublishRelay.create()
    /**
     * Carries the ranges seen while a thumb is still being dragged, kept apart from the committed
     * values.
     */
    private val sliderRangeChangesTracking: PublishRelay<ClosedFloatingPointRange<Double>> = PublishRelay.create()

    /**
     * This must be set before createPresenter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ReviewsCountFilterComponent

    /**
     * Binding a FiltersItemModel is a no-op, so the row's state comes only from
     * ReviewsCountFilterViewModel.
     */
    override fun bindTo(model: FiltersItemModel.ReviewsCountFilter) = Unit

    override fun bindTo(viewModel: ReviewsCountFilterViewModel) {
        when (viewModel) {
            is ReviewsCountFilterViewModel.FilterModel -> {
                findViewById<OldRangeSeekBar>(R.id.seekBar).isEnabled = true
                // sliderRange is applied as is to a bar whose bounds are fixed at 0.0..1.0 in
                // onFinishInflate.
                findViewById<OldRangeSeekBar>(R.id.seekBar).setSelectedMinValue(viewModel.sliderRange.start)
                findViewById<OldRangeSeekBar>(R.id.seekBar).setSelectedMaxValue(viewModel.sliderRange.endInclusive)
                findViewById<FrameLayout>(R.id.seekBarContainer).alpha = initializedAlpha
                findViewById<TextView>(R.id.titleView).alpha = initializedAlpha
                findViewById<FilterLabelView>(R.id.labelView).alpha = initializedAlpha
                // The checked mark follows isEnabled, while opacity and enabled state are restored
                // for every FilterModel.
                findViewById<FilterLabelView>(R.id.labelView).isChecked = viewModel.isEnabled
                bindToTrackingModel(viewModel.trackingModel)
                // The row's own enabled flag is what onInterceptTouchEvent checks before showing
                // its toast.
                isEnabled = true
            }
            is ReviewsCountFilterViewModel.NotInitialized -> {
                // The thumbs are not moved here, so they keep their last position while dimmed.
                findViewById<OldRangeSeekBar>(R.id.seekBar).isEnabled = false
                findViewById<FrameLayout>(R.id.seekBarContainer).alpha = notInitializedAlpha
                findViewById<TextView>(R.id.titleView).alpha = notInitializedAlpha
                findViewById<FilterLabelView>(R.id.labelView).alpha = notInitializedAlpha
                bindToTrackingModel(viewModel.trackingModel)
                isEnabled = false
            }
            is ReviewsCountFilterViewModel.TrackingModel -> {
                // Updates the label text only, leaving opacity and the enabled state unchanged.
                bindToTrackingModel(viewModel)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindToTrackingModel(viewModel: ReviewsCountFilterViewModel.TrackingModel) {
        val range = viewModel.reviewsCountRange
        // Joins the two formatted bounds with an en dash between non-breaking spaces, so the text
        // cannot break around the dash.
        findViewById<FilterLabelView>(R.id.labelView).text =
            range.start.format() + "\u00a0\u2013\u00a0" + range.endInclusive.format()
    }

    override fun labelClicks(): Observable<Unit> = findViewById<FilterLabelView>(R.id.labelView).singleClicks()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Fixes the bar's bounds once, so every value emitted or applied uses this 0.0 to 1.0
        // scale.
        findViewById<OldRangeSeekBar>(R.id.seekBar).setRangeValues(0.0, 1.0)

        findViewById<OldRangeSeekBar>(R.id.seekBar).setOnRangeSeekBarChangeListener(
            object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
                // A release emits nothing here, and committed values arrive through
                // onRangeSeekBarValuesChanged.
                override fun onStopTrackingTouch() {}
                override fun onRangeSeekBarTracking(
                    bar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double
                ) {
                    // Each drag step pushes a new range built as minValue..maxValue.
                    sliderRangeChangesTracking.accept(minValue..maxValue)
                }

                override fun onRangeSeekBarValuesChanged(
                    bar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double
                ) {
                    sliderRangeChanges.accept(minValue..maxValue)
                }
            }
        )
    }

    override fun sliderRangeChanges(): Observable<ClosedFloatingPointRange<Double>> = sliderRangeChanges

    override fun sliderRangeChangesTracking(): Observable<ClosedFloatingPointRange<Double>> = sliderRangeChangesTracking

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A toast is shown once per gesture, on its down event, while disabled. The event is still
        // passed to super, so interception itself is unchanged.
        if (!isEnabled && ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun createPresenter(): ReviewsCountFilterPresenter {
        // This cast to the generated class reaches its provider field and filtersComponent, and
        // throws ClassCastException for any other implementation.
        val daggerComponent = component as DaggerReviewsCountFilterComponent
        val interactor = daggerComponent.reviewsCountFilterInteractorProvider.get()
        // If rxSchedulers() returns null, this throws NullPointerException with the given message,
        // so the presenter is never built without schedulers.
        val rxSchedulers = Objects.requireNonNull(
            daggerComponent.filtersComponent.rxSchedulers(),
            "Cannot return null from a non-@Nullable component method"
        )
        return ReviewsCountFilterPresenter(
            interactor = interactor,
            rxSchedulers = rxSchedulers
        )
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): ReviewsCountFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_reviews_count, parent, false) as ReviewsCountFilterView)
                .also {
                    it.component = DaggerReviewsCountFilterComponent(filtersComponent)
                }
    }
}
