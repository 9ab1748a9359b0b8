/*
 * Shows a distance filter card with a seek bar, a title and a label, and turns the seek bar's
 * movement into streams of distance values. Every seek bar callback forwards only the bar's max
 * value, into one of two relays: one for values reported while dragging and one for changed
 * values. Both relays, and the label's clicks, are exposed as Observables through the view
 * contract. The bindTo for DistanceFilterCardModel draws whichever model kind arrives. The
 * listener is attached in onFinishInflate, so it exists only for views inflated from layout, as
 * create does.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpCardView
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getString

import com.calbelor.R
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.ui.screen.filters.distance.DistanceFilterSeekBar
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar

import io.reactivex.Observable

class DistanceFilterCardView(context: Context, attrs: AttributeSet) :
    MvpCardView(context, attrs),
    DistanceFilterCardContract.View {

    /**
     * Receives the seek bar's max value while the thumb is being dragged. A PublishRelay does not
     * replay, so a subscriber gets only values emitted after it subscribes.
     */
    private val distanceTrackingChanges: PublishRelay<Double> = PublishRelay.create()
    /**
     * Receives the seek bar's max value when the bar reports a changed value. Like the tracking
     * relay, it keeps no last value for late subscribers.
     */
    private val distanceChanges: PublishRelay<Double> = PublishRelay.create()

    /**
     * Builds the presenter through a Dagger component. Its dependencies component is assembled
     * from the application-wide singleton instances of each required component.
     */
    override fun createPresenter(): DistanceFilterCardPresenter =
        DaggerDistanceFilterCardComponent.builder()
            .distanceFilterCardDependencies(
                DaggerDistanceFilterCardDependenciesComponent.builder()
                    .applicationComponent(ApplicationComponent.instance)
                    .coreProfileComponent(CoreProfileComponent.instance)
                    .coreUtilsComponent(CoreUtilsComponent.instance)
                    .filtersAnalyticsComponent(FiltersAnalyticsComponent.instance)
                    .coreFiltersComponent(CoreFiltersComponent.instance)
                    .searchAnalyticsComponent(SearchAnalyticsComponent.instance)
                    .build()
            )
            .build()
            .presenter()

    init {
        setCardBackgroundColor(getColor(R.color.card_background))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs in onFinishInflate rather than init because the children of an XML-inflated
        // view are added only after the constructor. A lookup in init would find no seek bar.
        findViewById<DistanceFilterSeekBar>(R.id.seekBar).setOnRangeSeekBarChangeListener(
            object : OldRangeSeekBar.OnRangeSeekBarChangeListener {

                override fun onRangeSeekBarValuesChanged(
                    bar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double
                ) {
                    // The bar's min value is dropped, so the range bar acts as a single
                    // upper-bound control.
                    distanceChanges.accept(maxValue)
                }

                override fun onRangeSeekBarTracking(
                    rangeSeekBar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double
                ) {
                    distanceTrackingChanges.accept(maxValue)
                }

                override fun onStopTrackingTouch() {
                }
            }
        )
    }

    override fun bindTo(model: ResultsItemModel.DistanceFilter) {
    }

    override fun bindTo(viewModel: DistanceFilterCardModel) {
        // Each model kind updates a different part of the card. A full model redraws everything, a
        // tracking model changes only the label text, and an adjustment shows a toast without
        // changing the views.
        when (viewModel) {
            is DistanceFilterCardModel.FullModel -> {
                // The seek bar bounds come straight from availableDistanceRange, from start to
                // endInclusive.
                findViewById<DistanceFilterSeekBar>(R.id.seekBar).setRangeValues(
                    viewModel.availableDistanceRange.start,
                    viewModel.availableDistanceRange.endInclusive
                )
                findViewById<DistanceFilterSeekBar>(R.id.seekBar).setSelectedMaxValue(viewModel.distance)
                findViewById<TextView>(R.id.titleView).text = viewModel.targetTitle
                findViewById<FilterLabelView>(R.id.labelView).text =
                    getString(R.string.hl_up_to_num, viewModel.distanceLabel)
                // The checked state of the label mirrors isEnabled from the full model.
                findViewById<FilterLabelView>(R.id.labelView).setChecked(viewModel.isEnabled)
            }
            is DistanceFilterCardModel.TrackingModel -> {
                // Only the label text changes here, so the seek bar's position and the title are
                // left as they are.
                findViewById<FilterLabelView>(R.id.labelView).text =
                    getString(R.string.hl_up_to_num, viewModel.distanceLabel)
            }
            is DistanceFilterCardModel.Adjustment -> {
                // The model's distance is formatted into the message string and shown as a long
                // toast.
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.hl_filter_adjustment_no_hotels_closer, viewModel.distance),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun distanceChanges(): Observable<Double> {
        return distanceChanges
    }

    override fun distanceTrackingChanges(): Observable<Double> {
        return distanceTrackingChanges
    }

    /**
     * These clicks come directly from the label view rather than through a relay.
     */
    override fun distanceLabelClicks(): Observable<Unit> {
        return findViewById<FilterLabelView>(R.id.labelView).observeClicks()
    }

    companion object {
        /**
         * The layout is inflated with attachToRoot false, so the caller attaches the view. The
         * cast assumes the layout's root element is this class.
         */
        fun create(parent: ViewGroup): DistanceFilterCardView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_card_distance_filter, parent, false) as DistanceFilterCardView
    }
}
