/*
 * A filter-screen row showing room amenities as toggles, driven by a presenter taken from a
 * per-row Dagger component. create inflates the layout, sets that component and hands the shimmer
 * an animator; createPresenter later casts the component and reads its presenter provider, so
 * create must run before the presenter is built. Each view model arrives through bindTo, which
 * rebuilds the toggles, runs the shimmer while loading and enables the row only in ENABLED. While
 * the row is disabled, the start of a touch shows a toast instead of doing anything silently.
 */
package com.calbelor.ui.screen.filters.amenities.room

import android.animation.ValueAnimator
import com.calbelor.ui.screen.filters.FiltersComponent
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast

import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout

import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

class RoomAmenitiesFilterView(
        context: Context,
        attrs: AttributeSet
) : MvpConstraintLayout(context, attrs), RoomAmenitiesFilterContract.View {
    /**
     * Set only by create; reading it earlier, as createPresenter does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: RoomAmenitiesFilterComponent

    override fun toggleItem(): Observable<String> =
            findViewById<ToggleGroup>(R.id.togglesGroup).togglesStream

    override fun createPresenter(): RoomAmenitiesFilterPresenter {
        // The cast fails with ClassCastException for any component that is not the
        // Dagger-generated class.
        return (component as DaggerRoomAmenitiesFilterComponent).roomAmenitiesFilterPresenterProvider.get()
    }

    override fun bindTo(viewModel: RoomAmenitiesFilterViewModel) {
        findViewById<ToggleGroup>(R.id.togglesGroup).run {
            // Every toggle is enabled only in ENABLED, so in LOADING or DISABLED the checked marks
            // still show but cannot be changed.
            items = viewModel.items.map { item ->
                ToggleItemModel.TextItem(item.key, item.checked, viewModel.state == RoomAmenitiesFilterViewModel.State.ENABLED, item.title)
            }
        }
        // The shimmer runs only in LOADING; for DISABLED and ENABLED it is stopped.
        findViewById<ShimmerLayout>(R.id.shimmerLayout).isActive = viewModel.state == RoomAmenitiesFilterViewModel.State.LOADING
        // This flag also decides whether onInterceptTouchEvent shows the toast.
        isEnabled = viewModel.state == RoomAmenitiesFilterViewModel.State.ENABLED
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Checking only ACTION_DOWN gives one toast per gesture rather than one per move event.
        if (!isEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val toast = Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.hl_error_uncompleted_search_filters),
                    Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        // Showing the toast does not change dispatch: the result is whatever the base class
        // decides.
        return super.onInterceptTouchEvent(ev)
    }

    override fun bindTo(model: FiltersItemModel.RoomAmenitiesFilter, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    /**
     * The adapter's model is ignored; the row's content comes only from bindTo with the view
     * model.
     */
    override fun bindTo(model: FiltersItemModel.RoomAmenitiesFilter) {
    }

    companion object {
        /**
         * The row gets its own component on the filters screen's one before it is attached, so
         * createPresenter finds it.
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, filtersComponent: FiltersComponent, shimmerAnimator: ValueAnimator): RoomAmenitiesFilterView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_view_filter_room_amenities, parent, false) as RoomAmenitiesFilterView)
                .also {
                    it.component = DaggerRoomAmenitiesFilterComponent(filtersComponent)
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
