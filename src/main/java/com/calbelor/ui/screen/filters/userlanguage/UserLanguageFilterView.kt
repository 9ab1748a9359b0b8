/*
 * Android row for the user-language filter: a three-step seek bar, two labels and a title. Slider
 * moves go into a relay, label clicks become LESS or MORE states, and bindTo writes a view model
 * back into the widgets. create inflates the row and sets its component before attachment, because
 * createPresenter depends on it.
 */
package com.calbelor.ui.screen.filters.userlanguage

import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpLinearLayout
import com.calbelor.R
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar
import io.reactivex.Observable

class UserLanguageFilterView(context: Context, attrs: AttributeSet) : MvpLinearLayout(context, attrs),
    UserLanguageFilterContract.View {

    lateinit var component: UserLanguageFilterComponent
    /**
     * A PublishRelay keeps nothing for late subscribers, so a value emitted before the presenter
     * subscribes is lost. It also never terminates with an error.
     */
    private val sliderValueChanges = PublishRelay.create<Double>()

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<OldRangeSeekBar>(R.id.seekBar).apply {
            setShowStepsAsDots(true)
            setUseStepsWhileDragging(true)
            // With steps shown as dots and used while dragging, the range 1.0 to 3.0 gives the
            // positions 1.0, 2.0 and 3.0 that the interactor expects.
            setRangeValues(1.0, 3.0)
            setOnRangeSeekBarChangeListener(object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
                override fun onRangeSeekBarValuesChanged(bar: OldRangeSeekBar, minValue: Double, maxValue: Double) {
                    // Only the max thumb is forwarded as the slider value, and bindTo sets that
                    // same thumb.
                    sliderValueChanges.accept(maxValue)
                }

                // Tracking and touch-stop callbacks do nothing, so only completed value changes
                // reach the relay.
                override fun onRangeSeekBarTracking(
                    bar: OldRangeSeekBar,
                    minValue: Double,
                    maxValue: Double
                ) {
                }

                override fun onStopTrackingTouch() {}
            })
        }
    }

    override fun bindTo(viewModel: UserLanguageFilterViewModel) {
        findViewById<FilterLabelView>(R.id.moreLabelView).isChecked = viewModel.moreLabelChecked
        findViewById<FilterLabelView>(R.id.lessLabelView).isChecked = viewModel.lessLabelChecked
        findViewById<OldRangeSeekBar>(R.id.seekBar).selectedMaxValue = viewModel.sliderValue
        findViewById<TextView>(R.id.titleView).text = viewModel.title
    }

    override fun sliderValueChanges(): Observable<Double> {
        return sliderValueChanges
    }

    override fun labelsClicks(): Observable<UserLanguageFilter.Params.State> {
        // The labels can only produce LESS or MORE. NEUTRAL is reached only through the slider's
        // middle step.
        return Observable.merge(
            findViewById<FilterLabelView>(R.id.lessLabelView).observeClicks()
                .map { UserLanguageFilter.Params.State.LESS },
            findViewById<FilterLabelView>(R.id.moreLabelView).observeClicks()
                .map { UserLanguageFilter.Params.State.MORE }
        )
    }

    override fun createPresenter(): MvpPresenter<*> {
        // If component was never assigned, lateinit throws. If it is not the Dagger-generated
        // class, the cast throws ClassCastException.
        return (component as DaggerUserLanguageFilterComponent).userLanguageFilterPresenterProvider.get()
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): UserLanguageFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_user_language, parent, false) as UserLanguageFilterView)
                .also {
                    // The component is built on the parent FiltersComponent, so the presenter's
                    // dependencies come from the filters screen.
                    it.component = DaggerUserLanguageFilterComponent(filtersComponent)
                }
    }
}
