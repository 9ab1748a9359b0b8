/*
 * A list card that lets the user drag a seek bar to pick a maximum distance and then apply it. The
 * view exposes three streams to its presenter: live drag values, the applied value and label
 * clicks. The presenter sends `DistanceTargetCardModel` states back through `bindTo`. Apply and
 * close also post a `RemoveCard` action to a relay shared with the list, so `create` must set that
 * relay before any click.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpCardView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.distance.DistanceFilterSeekBar
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.screen.search.list.card.ResultsItemViewAction
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar
import io.reactivex.Observable

class DistanceTargetCardView(
    context: Context,
    attrs: AttributeSet
) : MvpCardView(context, attrs), DistanceTargetCardContract.View {

    /**
     * Must be assigned before either button is clicked; reading it unset throws
     * `UninitializedPropertyAccessException`, which is why `create` sets it right after inflation.
     */
    lateinit var viewActions: PublishRelay<Any>
    /**
     * Carries only the upper thumb value during a drag; the lower value is dropped.
     */
    private val distanceTrackingChanges = PublishRelay.create<Double>()
    /**
     * Emits once per apply click, never during dragging.
     */
    private val distanceChanges = PublishRelay.create<Double>()

    override fun distanceTrackingChanges(): Observable<Double> = distanceTrackingChanges

    override fun distanceChanges(): Observable<Double> = distanceChanges

    /**
     * Looks the label up on each call, so it should only be called after inflation has finished.
     */
    override fun distanceLabelClicks(): Observable<Unit> =
        findViewById<FilterLabelView>(R.id.labelView).singleClicks()

    override fun createPresenter(): MvpPresenter<*> {
        // Two stages: a dependencies component is built from the app-wide component instances,
        // then passed into the card component, which supplies the presenter.
        return DaggerDistanceTargetCardDependenciesComponent.builder()
            .applicationComponent(ApplicationComponent.instance)
            .coreProfileComponent(CoreProfileComponent.instance)
            .coreUtilsComponent(CoreUtilsComponent.instance)
            .coreFiltersComponent(CoreFiltersComponent.instance)
            .calbelorSdkComponent(CalbelorSdkComponent.instance)
            .build()
            .run {
                DaggerDistanceTargetCardComponent.builder()
                    .distanceTargetCardDependencies(this)
                    .distanceTargetCardModule(DistanceTargetCardModule())
                    .build()
            }
            .presenter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only the tracking callback forwards anything; value-changed and stop-tracking do
        // nothing. The final value therefore reaches the presenter only through the apply button.
        findViewById<DistanceFilterSeekBar>(R.id.seekBar).setOnRangeSeekBarChangeListener(object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(
                seekBar: OldRangeSeekBar,
                minValue: Double,
                maxValue: Double
            ) {
            }

            override fun onStopTrackingTouch() = Unit

            override fun onRangeSeekBarTracking(
                seekBar: OldRangeSeekBar,
                minValue: Double,
                maxValue: Double
            ) {
                distanceTrackingChanges.accept(maxValue)
            }
        })

        findViewById<AppCompatButton>(R.id.applyButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Reads the seek bar's current upper value at click time rather than the last
                // tracked emission.
                distanceChanges.accept(findViewById<DistanceFilterSeekBar>(R.id.seekBar).selectedMaxValue)
                // The distance is emitted before the card asks to be removed, so the presenter
                // receives the value first.
                viewActions.accept(ResultsItemViewAction.RemoveCard(ResultsItemModel.ClosableDistanceFilter))
            }
        })
        findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ResultsItemViewAction.RemoveCard(ResultsItemModel.ClosableDistanceFilter))
            }
        })
    }

    // The card item carries no data; its content comes from the presenter.
    override fun bindTo(model: ResultsItemModel.ClosableDistanceFilter) {
    }

    /**
     * `TrackingModel` updates only the button and label, leaving the seek bar and title untouched,
     * so a drag in progress keeps its thumb. `FullModel` rebuilds everything, including the range
     * and thumb position.
     */
    override fun bindTo(viewModel: DistanceTargetCardModel) {
        when (viewModel) {
            is DistanceTargetCardModel.TrackingModel -> {
                findViewById<AppCompatButton>(R.id.applyButton).isEnabled = viewModel.isEnabled
                findViewById<FilterLabelView>(R.id.labelView).text = viewModel.distanceLabel
                // The label shows as checked whenever the distance differs from its default state.
                findViewById<FilterLabelView>(R.id.labelView).isChecked = !viewModel.isDefaultState
            }
            is DistanceTargetCardModel.FullModel -> {
                findViewById<AppCompatButton>(R.id.applyButton).isEnabled = viewModel.isEnabled
                // The range is set before the selected value, so the distance is applied against
                // the new bounds rather than the old ones.
                findViewById<DistanceFilterSeekBar>(R.id.seekBar).setRangeValues(
                    viewModel.availableRange.start,
                    viewModel.availableRange.endInclusive
                )
                findViewById<DistanceFilterSeekBar>(R.id.seekBar).selectedMaxValue = viewModel.distance
                findViewById<TextView>(R.id.titleView).text = viewModel.targetTitle
                findViewById<FilterLabelView>(R.id.labelView).text = viewModel.distanceLabel
                findViewById<FilterLabelView>(R.id.labelView).isChecked = !viewModel.isDefaultState
            }
        }
    }

    companion object {
        /**
         * The card's close and apply actions go to the list's shared relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<Any>): DistanceTargetCardView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_card_distance_target, parent, false) as DistanceTargetCardView)
                .also { it.viewActions = viewActions }
    }
}
