/*
 * A distance-filter row that shows one of three view-model states and turns user input into
 * streams for its presenter. After inflation, a seek-bar listener pushes the selected maximum into
 * two relays: one for finished changes and one for values while dragging. Label, map-button and
 * target clicks are read straight from the child views. bindTo either dims and disables the
 * controls, enables them and loads the slider bounds and value, or only refreshes the label.
 * Instances come from create, which must set component before createPresenter reads it.
 */
package com.calbelor.ui.screen.filters.distance

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpLinearLayout
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getString

import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.ui.view.TintedTextView
import com.calbelor.utils.kotlin.getFloatDimension
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar

class DistanceFilterView(context: Context, attrs: AttributeSet) : MvpLinearLayout(context, attrs), DistanceFilterContract.View {

    /**
     * Alpha values come from dimension resources; the dimmed one is applied to all three
     * containers in the NotInitialized branch.
     */
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    /**
     * PublishRelay never terminates and delivers only to current subscribers, so a value emitted
     * before the presenter subscribes is lost.
     */
    private val distanceChangesStream = PublishRelay.create<Double>()
    private val distanceTrackingChangesStream = PublishRelay.create<Double>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    lateinit var component: DistanceFilterComponent

    override fun createPresenter() =
        component.presenter()

    override fun distanceChanges() = distanceChangesStream

    override fun distanceLabelClicks() = findViewById<FilterLabelView>(R.id.distanceLabelView).observeClicks()


    override fun distanceTrackingChanges() = distanceTrackingChangesStream

    override fun selectOnMapButtonClicks() = findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).singleClicks()

    override fun targetClicks() = findViewById<TintedTextView>(R.id.targetView).singleClicks()

    /**
     * This is a when expression over a sealed class, so it must be exhaustive; adding a state to
     * DistanceFilterViewModel needs a new branch here.
     */
    override fun bindTo(viewModel: DistanceFilterViewModel) = when (viewModel) {
        is DistanceFilterViewModel.NotInitialized -> {
            findViewById<DistanceFilterSeekBar>(R.id.distanceSeekBar).isEnabled = false
            findViewById<FrameLayout>(R.id.seekBarContainer).alpha = notInitializedAlpha
            findViewById<FilterLabelView>(R.id.distanceLabelView).text = getString(R.string.hl_up_to_num, viewModel.distanceLabel)
            // The not-initialized state always shows the label unchecked, whatever the filter was
            // before.
            findViewById<FilterLabelView>(R.id.distanceLabelView).isChecked = false
            findViewById<TintedTextView>(R.id.targetView).isEnabled = false
            findViewById<TintedTextView>(R.id.targetView).setText(viewModel.targetTitle)
            findViewById<TintedTextView>(R.id.targetView).setCompoundDrawablesTint(getColor(R.color.hl_text_secondary))
            findViewById<LinearLayout>(R.id.labelContainer).alpha = notInitializedAlpha
            findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).isEnabled = false
            findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).alpha = notInitializedAlpha
            this.isEnabled = false
        }
        is DistanceFilterViewModel.Initialized -> {
            findViewById<DistanceFilterSeekBar>(R.id.distanceSeekBar).isEnabled = true
            // Only the upper thumb is driven from the model, and both listeners below forward only
            // maxValue.
            findViewById<DistanceFilterSeekBar>(R.id.distanceSeekBar).setRangeValues(viewModel.sliderRange.start, viewModel.sliderRange.endInclusive)
            findViewById<DistanceFilterSeekBar>(R.id.distanceSeekBar).selectedMaxValue = viewModel.sliderValue
            findViewById<FrameLayout>(R.id.seekBarContainer).alpha = initializedAlpha
            findViewById<FilterLabelView>(R.id.distanceLabelView).text = getString(R.string.hl_up_to_num, viewModel.distanceLabel)
            // Here the checked state follows the model's isEnabled flag rather than the row's
            // enabled state.
            findViewById<FilterLabelView>(R.id.distanceLabelView).isChecked = viewModel.isEnabled
            findViewById<TintedTextView>(R.id.targetView).isEnabled = true
            findViewById<TintedTextView>(R.id.targetView).setText(viewModel.targetTitle)
            // An accent tint marks the target as usable; the not-initialized branch uses the
            // secondary text colour.
            findViewById<TintedTextView>(R.id.targetView).setCompoundDrawablesTint(getColor(R.color.hl_accent))
            findViewById<LinearLayout>(R.id.labelContainer).alpha = initializedAlpha
            findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).isEnabled = true
            findViewById<FrameLayout>(R.id.selectOnMapButtonContainer).alpha = initializedAlpha
            // onInterceptTouchEvent reads this flag to decide whether to show the toast.
            this.isEnabled = true
        }
        is DistanceFilterViewModel.DistanceLabel -> {
            findViewById<FilterLabelView>(R.id.distanceLabelView).text = getString(R.string.hl_up_to_num, viewModel.distanceLabel)
        }
    }

    /**
     * The listener is installed once the children exist, so drags are reported even before the
     * first bindTo.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<DistanceFilterSeekBar>(R.id.distanceSeekBar).setOnRangeSeekBarChangeListener(object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(bar: OldRangeSeekBar, minValue: Double, maxValue: Double) {
                // A finished change goes to distanceChanges; the tracking callback below feeds the
                // separate stream for in-progress values.
                distanceChangesStream.accept(maxValue)
            }

            override fun onRangeSeekBarTracking(bar: OldRangeSeekBar, minValue: Double, maxValue: Double) {
                distanceTrackingChangesStream.accept(maxValue)
            }

            override fun onStopTrackingTouch() {
                // do nothing
            }
        })
    }

    /**
     * The toast fires only on ACTION_DOWN, so a whole gesture shows it once; the event is still
     * passed to the superclass result, so nothing is consumed here.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The application context is used for the toast, so the toast does not hold a
            // reference to this view's context.
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT,
            ).also {
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): DistanceFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_distance, parent, false) as DistanceFilterView)
                .also {
                    it.component = DaggerDistanceFilterComponent(filtersComponent)
                }
    }
}
