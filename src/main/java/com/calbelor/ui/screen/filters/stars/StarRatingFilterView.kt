/*
 * Star rating row on the filters screen. create inflates it and gives it a component, from which
 * createPresenter obtains the presenter. The presenter then pushes view models into bindTo and
 * reads taps from toggleItem. The layout's enabled flag follows the view model state, and while
 * the row is disabled a touch also shows an explanatory toast.
 */
package com.calbelor.ui.screen.filters.stars

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import io.reactivex.Observable

class StarRatingFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : MvpConstraintLayout(context, attrs), StarRatingFilterContract.View {

    /**
     * Must be set before the presenter is created; create does this right after inflating.
     */
    lateinit var component: StarRatingFilterComponent

    // While disabled, a toast explains why the filter can't be used yet
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Checking only ACTION_DOWN gives one toast per gesture. The event still goes to super, so
        // interception itself is unchanged.
        if (!isEnabled && event?.actionMasked == MotionEvent.ACTION_DOWN) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * The cast fails unless component is the generated Dagger implementation.
     */
    override fun createPresenter(): MvpPresenter<*> =
        (component as DaggerStarRatingFilterComponent).starRatingFilterPresenterProvider.get()
    override fun bindTo(viewModel: StarRatingFilterViewModel) {
        val isEnabled = viewModel.state == StarRatingFilterViewModel.State.ENABLED
        // Each item becomes a toggle labelled with its star count, and every toggle shares the
        // row's enabled flag.
        findViewById<StarRatingToggleGroup>(R.id.togglesGroup)!!.run {
            items = viewModel.items.map {
                ToggleItemModel.StarRatingItem(
                    it.numStars.toString(),
                    it.checked,
                    isEnabled,
                    it.numStars,
                )
            }
        }
        // Drives onInterceptTouchEvent: after a DISABLED model, the next touch-down shows the
        // toast.
        setEnabled(isEnabled)
    }

    /**
     * Each value from the group's togglesStream is converted to the Int star count that
     * interactor.toggleItem looks up.
     */
    override fun toggleItem(): Observable<Int> = findViewById<StarRatingToggleGroup>(R.id.togglesGroup)!!
        .togglesStream
        .map { it.toInt() }

    /**
     * Ignored; the row's content comes from the presenter's view models instead.
     */
    override fun bindTo(model: FiltersItemModel.StarRatingFilter) = Unit

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent): StarRatingFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_star_rating, parent, false) as StarRatingFilterView)
                .also { it.component = DaggerStarRatingFilterComponent(filtersComponent) }
    }
}
