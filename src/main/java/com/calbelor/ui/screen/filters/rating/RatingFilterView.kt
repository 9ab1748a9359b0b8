/*
 * Renders a rating filter as a seek bar with a label and connects it to an MVP presenter. While
 * the user drags, the label follows the thumb; once a value settles, it is pushed as an integer
 * number of tenths into a relay that the presenter reads through minRatingChanges. The presenter
 * drives the view back through bindTo, which either enables the controls at a given rating or
 * dims, resets and disables them. While the view is disabled, a touch-down shows a centered toast.
 * The range and listener are set in onFinishInflate, so they exist only on a view inflated from
 * layout, as create does.
 */
package com.calbelor.ui.screen.filters.rating

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpFrameLayout
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.getFloatDimension
import com.calbelor.utils.kotlin.round
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar
import io.reactivex.Observable
import java.util.Locale

open class RatingFilterView(context: Context, attrs: AttributeSet) : MvpFrameLayout(context, attrs), RatingFilterContract.View {

    /**
     * Emits the rating in tenths, from 0 to 100. As a PublishRelay it replays nothing to late
     * subscribers and never terminates.
     */
    val ratingChanges = PublishRelay.create<Int>()
    override fun minRatingChanges(): Observable<Int> = ratingChanges

    /**
     * Opacities are read from dimension resources; the not-initialized value dims the title, label
     * and seek bar container in bindTo.
     */
    private val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    private val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Ratings are held in tenths: the bar runs from 0.0 to 10.0.
        findViewById<RatingFilterSeekBar>(R.id.seekBar).setRangeValues(0.0, 100.0)
        findViewById<RatingFilterSeekBar>(R.id.seekBar).setOnRangeSeekBarChangeListener(object : OldRangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarTracking(rangeSeekBar: OldRangeSeekBar, minValue: Double, maxValue: Double) {
                // This is live feedback only, with no emission. For example, 73.6 truncates to 73
                // and shows as 7.3.
                findViewById<FilterLabelView>(R.id.labelView).text = getString(R.string.hl_from, formatRating(maxValue.toInt()))
            }

            override fun onRangeSeekBarValuesChanged(rangeSeekBar: OldRangeSeekBar, minValue: Double, maxValue: Double) {
                // Only the settled value reaches the presenter, and the upper thumb's value is the
                // one emitted as the minimum rating.
                ratingChanges.accept(maxValue.toInt())
            }

            override fun onStopTrackingTouch() {
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The hint is shown only on touch-down while disabled, so one gesture gives one toast. The
        // event still goes to super and is not consumed here.
        if (!isEnabled && ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(context.applicationContext, context.getString(R.string.hl_error_uncompleted_search_filters), Toast.LENGTH_SHORT)
                    .apply { setGravity(Gravity.CENTER, 0, 0) }
                    .show()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun createPresenter(): RatingFilterPresenter<RatingFilterContract.View> {
        val coreUtilsApi = CoreUtilsComponent.instance
        val coreFiltersApi = CoreFiltersComponent.instance
        val sdkApi = CalbelorSdkComponent.instance
        // checkNotNull throws IllegalStateException if the repository holds no filters when the
        // presenter is built.
        val interactor = RatingFilterInteractor(filters = checkNotNull(coreFiltersApi.filtersRepository().filters),
                searchRepository = sdkApi.searchRepository())
        return RatingFilterPresenter(interactor, coreUtilsApi.rxSchedulers())
    }

    override fun bindTo(viewModel: RatingFilterViewModel) {
        when (viewModel) {
            is RatingFilterViewModel.Initialized -> {
                val seekBar = findViewById<RatingFilterSeekBar>(R.id.seekBar)
                seekBar.isEnabled = true
                // minRating is in tenths, matching the 0 to 100 bar range, so 80 places the thumb
                // at 8.0.
                seekBar.selectedMaxValue = viewModel.minRating.toDouble()
                val seekBarContainer = findViewById<FrameLayout>(R.id.seekBarContainer)
                seekBarContainer.alpha = initializedAlpha
                val tenTextView = findViewById<FilterLabelView>(R.id.labelView)
                tenTextView.isChecked = viewModel.isEnabled
                tenTextView.text = getString(R.string.hl_from, formatRating(viewModel.minRating))
                tenTextView.alpha = initializedAlpha
                val titleView = findViewById<TextView>(R.id.titleView)
                titleView.alpha = initializedAlpha
                // Enabling the whole view stops onInterceptTouchEvent from showing the toast.
                this.isEnabled = true
            }
            is RatingFilterViewModel.NotInitialized -> {
                val seekBar = findViewById<RatingFilterSeekBar>(R.id.seekBar)
                seekBar.isEnabled = false
                // Resets the thumb, and below it the label, to zero while disabled.
                seekBar.selectedMaxValue = 0.0
                val seekBarContainer = findViewById<FrameLayout>(R.id.seekBarContainer)
                seekBarContainer.alpha = notInitializedAlpha
                val tenTextView = findViewById<FilterLabelView>(R.id.labelView)
                tenTextView.isChecked = false
                tenTextView.text = getString(R.string.hl_from, formatRating(0))
                tenTextView.alpha = notInitializedAlpha
                val titleView = findViewById<TextView>(R.id.titleView)
                titleView.alpha = notInitializedAlpha
                this.isEnabled = false
            }
        }
    }

    override fun ratingLabelClicks(): Observable<Unit> =
        findViewById<FilterLabelView>(R.id.labelView).observeClicks()

    fun formatRating(rating: Int): String {
        // Divides tenths by ten and rounds to one decimal, so 75 gives 7.5. The device locale
        // picks the decimal separator, giving 7,5 in some locales.
        return String.format(Locale.getDefault(), "%.1f", (rating / 10.0).round(1))
    }

    companion object {
        /**
         * The view builds its own presenter.
         */
        fun create(parent: ViewGroup): RatingFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_rating, parent, false) as RatingFilterView)
    }
}
