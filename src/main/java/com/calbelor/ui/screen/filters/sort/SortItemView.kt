/*
 * Custom layout for the sort row on the filters screen, built through create, which attaches the
 * component whose presenter drives it. The presenter feeds bindTo. An Initialized model shows the
 * title, checked state and optional location pin, with the shimmer stopped and the row at enabled
 * alpha. A NotInitialized model clears the check and pin, dims the row and runs the shimmer only
 * while loading. While the row is disabled, every touch down shows a centered toast saying the
 * search is not complete.
 */
package com.calbelor.ui.screen.filters.sort

import android.animation.ValueAnimator
import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.navigation.getDrawable
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.filters.widget.FilterLabelView
import com.calbelor.utils.kotlin.getFloatDimension
import io.reactivex.Observable

class SortItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout(context, attrs), SortItemContract.View {

    // Must be set before createPresenter runs; create assigns it right after inflation.
    lateinit var component: SortItemComponent

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    // Loaded once without synchronization; bindTo reaches it on the ui scheduler chosen by the
    // presenter.
    private val locationPinIcon by lazy(LazyThreadSafetyMode.NONE) {
        getDrawable(R.drawable.hl_ic_sort_item_location)
    }

    override fun viewClicks(): Observable<Unit> {
        return singleClicks()
    }

    override fun bindTo(viewModel: SortItemViewModel) {
        when (viewModel) {
            is SortItemViewModel.Initialized -> {
                val labelView = findViewById<FilterLabelView>(R.id.labelView)
                labelView.text = viewModel.title
                labelView.isChecked = viewModel.enabled
                labelView.setCompoundDrawable(if (viewModel.showLocationPin) locationPinIcon else null)
                // Stopping the shimmer and restoring enabled alpha undo the dimmed, loading look
                // left by a NotInitialized model.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = false
                findViewById<ShimmerLayout>(R.id.shimmerLayout).alpha =
                    context.getFloatDimension(R.dimen.hl_enabled_alpha)
                isEnabled = true
            }
            is SortItemViewModel.NotInitialized -> {
                val labelView = findViewById<FilterLabelView>(R.id.labelView)
                labelView.text = viewModel.title
                labelView.isChecked = false
                labelView.setCompoundDrawable(null)
                // The shimmer runs only while a non-final result set is loading; otherwise the
                // disabled row stays still.
                findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = viewModel.isLoading
                findViewById<ShimmerLayout>(R.id.shimmerLayout).alpha =
                    context.getFloatDimension(R.dimen.hl_disabled_alpha)
                // onInterceptTouchEvent checks this flag to decide whether to show the toast.
                isEnabled = false
            }
        }
    }

    // The toast does not change the return value; whether the touch is intercepted is left to the
    // superclass.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            with(context) {
                val toast = Toast.makeText(
                    applicationContext,
                    getString(R.string.hl_error_uncompleted_search_filters),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): SortItemView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_sort, parent, false) as SortItemView)
                .also {
                    it.component = DaggerSortItemComponent(filtersComponent)
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
