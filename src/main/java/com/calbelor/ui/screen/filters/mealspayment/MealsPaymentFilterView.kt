/*
 * Provides the layout for the meals and payment filter row. bindTo turns each view model item into
 * a text toggle, and the toggle group's stream feeds tapped keys to the presenter. The view model
 * state drives three things together: toggles are enabled only in ENABLED, the shimmer runs only
 * in LOADING, and the layout's own isEnabled follows ENABLED. While the layout is disabled, a
 * touch-down shows a centered toast explaining that the filters are unavailable.
 */
package com.calbelor.ui.screen.filters.mealspayment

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
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.R
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import io.reactivex.Observable

class MealsPaymentFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout(context, attrs), MealsPaymentFilterContract.View {

    /**
     * This must be assigned before createPresenter runs, as create does; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: MealsPaymentFilterComponent

    override fun createPresenter(): MvpPresenter<MealsPaymentFilterContract.View> {
        return component.presenter()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN triggers the toast, so one gesture shows it once instead of on every
        // move event.
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }

        // Showing the toast does not consume the event; interception is still decided by the
        // parent class.
        return super.onInterceptTouchEvent(ev)
    }

    override fun toggleItem(): Observable<String> {
        // The view is looked up on each call, so the inflated layout must contain a ToggleGroup
        // with this id.
        return findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream
    }

    override fun bindTo(model: MealsPaymentFilterViewModel) {
        with(model) {
            findViewById<ToggleGroup>(R.id.togglesGroup).items =
                items.map { item ->
                    ToggleItemModel.TextItem(
                        key = item.key,
                        checked = item.checked,
                        enabled = state == MealsPaymentFilterViewModel.State.ENABLED,
                        text = item.title
                    )
                }

            // The shimmer runs only in LOADING, so it stops as soon as the state becomes ENABLED
            // or DISABLED.
            findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = state == MealsPaymentFilterViewModel.State.LOADING
            // Disabling the layout is what makes onInterceptTouchEvent show the toast on the next
            // touch.
            isEnabled = state == MealsPaymentFilterViewModel.State.ENABLED
        }
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): MealsPaymentFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_meals_payment, parent, false) as MealsPaymentFilterView)
                .also {
                    it.component = DaggerMealsPaymentFilterComponent(filtersComponent)
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
