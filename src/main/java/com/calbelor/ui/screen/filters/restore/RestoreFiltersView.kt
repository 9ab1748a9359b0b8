/*
 * Renders the restore-filters row inside the filters list by dimming or brightening the title and
 * apply button, toggling the shimmer and enabling or disabling the whole layout. Apply-button
 * clicks become restore actions through observeViewActions, which the presenter subscribes to on
 * attach. The companion create inflates the row, builds its component on the filters screen's
 * component and hands the shimmer a shared animator. That component must be set before the
 * presenter is created. While the layout is disabled, a touch-down shows a toast explaining why.
 */
package com.calbelor.ui.screen.filters.restore

import android.animation.ValueAnimator
import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable

class RestoreFiltersView(context: Context, attrs: AttributeSet) :
    MvpConstraintLayout(context, attrs),
    RestoreFiltersContract.View {

    /**
     * The NotInitialized state uses the disabled alpha resource and the Initialized state uses the
     * enabled one.
     */
    val notInitializedAlpha = context.getFloatDimension(R.dimen.hl_disabled_alpha)
    val initializedAlpha = context.getFloatDimension(R.dimen.hl_enabled_alpha)

    /**
     * Assigned by create; reading it earlier, for example in createPresenter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: RestoreFiltersComponent

    override fun createPresenter(): RestoreFiltersPresenter = component.presenter()

    override fun observeViewActions(): Observable<RestoreFiltersContract.ViewAction> {
        // Each apply click maps to OnRestoreClicked, so only restore actions come from this view.
        return findViewById<TextView>(R.id.applyButton)
            .singleClicks()
            .map { RestoreFiltersContract.ViewAction.OnRestoreClicked }
    }

    // Explains why the block does not react while the search is still incomplete
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN triggers the toast, so one gesture gives one toast rather than one per
        // move event. The event still goes to super, so interception itself is not changed.
        if (!isEnabled && ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(context.applicationContext, context.getString(R.string.hl_error_uncompleted_search_filters), Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun bindTo(viewModel: RestoreFiltersViewModel) {
        when (viewModel) {
            is RestoreFiltersViewModel.NotInitialized -> {
                findViewById<TextView>(R.id.restoreTitle).alpha = notInitializedAlpha
                findViewById<TextView>(R.id.applyButton).apply {
                    isEnabled = false
                    alpha = notInitializedAlpha
                }
                // The shimmer runs only for a non-final Results search and stops for any other
                // search that is not yet final.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = viewModel.isLoading
                // Disabling the layout itself is what makes onInterceptTouchEvent show the
                // incomplete-search toast.
                isEnabled = false
            }

            is RestoreFiltersViewModel.Initialized -> {
                findViewById<TextView>(R.id.restoreTitle).alpha = initializedAlpha
                findViewById<TextView>(R.id.applyButton).apply {
                    isEnabled = true
                    alpha = initializedAlpha
                }
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = false
                // Once the layout is enabled again, touches no longer produce the toast.
                isEnabled = true
            }
        }
    }

    // Nothing to bind from the item model; the state comes from the presenter
    override fun bindTo(model: FiltersItemModel.RestoreFilters) {
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): RestoreFiltersView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_restore, parent, false) as RestoreFiltersView)
                .also {
                    it.component = DaggerRestoreFiltersComponent(filtersComponent)
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
